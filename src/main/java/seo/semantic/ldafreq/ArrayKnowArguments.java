/*
 * Holds the known arguments, each an ArrayKnowWords with its synonyms. Add and Get copy entries,
 * so only AddStatistic changes the stored counters, by feeding one word to every argument.
 * KillUnused then drops the weak arguments, and toString lists each argument with its score, one
 * per line.
 */
package seo.semantic.ldafreq;

import java.util.ArrayList;

public class ArrayKnowArguments {

	// -------------------------------------------------
	private final ArrayList<ArrayKnowWords> list=new ArrayList<ArrayKnowWords> ();
	// -------------------------------------------------
	public ArrayKnowArguments ()
	{		
	}
	// -------------------------------------------------
	// handy construttor in some situations
	public ArrayKnowArguments (ArrayKnowArguments ext)
	{
		for(int i=0;i<ext.Size();i++) list.add(ext.Get(i));
	}
	// -------------------------------------------------
	public void Add(ArrayKnowWords a)
	{
		list.add(new ArrayKnowWords(a));
	}
	// -------------------------------------------------
	public ArrayKnowWords Get(int i)
	{
		return new ArrayKnowWords(list.get(i));
	}

	public int Size()
	{
		return list.size();
	}

	// -------------------------------------------------
	public void AddStatistic(String word)
	{
		for (int i=0;i<list.size();i++)
		{
			// Works on the stored object rather than a Get copy, so the hit counts persist.
			list.get(i).AddStatistic(word);
		}
	}
	// -------------------------------------------------
	// remove the arguments whose score is below minScore
	public void KillUnused(int minScore)
	{
		// Walks backwards so that removing index i does not shift entries not yet checked; a score
		// equal to minScore is kept.
		for(int i=list.size()-1;i>=0;i--)
		{
			if (list.get(i).GetScore()<minScore) list.remove(i);
		}
	}	

	// -------------------------------------------------
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<list.size();i++)
		{
			if (i!=0)sb.append("\n");

			sb.append(list.get(i).GetArgument());
			sb.append(" score:");
			sb.append(list.get(i).GetScore());
		}
		return sb.toString();
	}
	// -------------------------------------------------
}
