package seo.semantic.wordfreq;

import gbase.Array;
import gbase.ArrayInterface;
import gbase.ArrayString;
import gbase.Percent;

import java.util.ArrayList;

/**
 * One counter per distinct word, with its count and a percentual.
 */
public class ArrayWords implements ArrayInterface{

	// -------------------------------------------------
	private ArrayList<InfoWord> list=new ArrayList<InfoWord>();
	// how many words the counters were made for, the base of the percentuals
	private int total=0;
	// -------------------------------------------------
	public ArrayWords()
	{
	}
	// -------------------------------------------------
	// handy in some cases
	public ArrayWords(ArrayWords ext)
	{
		for(int i=0;i<ext.Size();i++) list.add(ext.Get(i));
		total=ext.total;
	}
	// -------------------------------------------------
	// one counter for each distinct word
	public ArrayWords(ArrayString words)
	{
		// delete duplicies.. 
		ArrayString tmp= new ArrayString(words);
		
		// Duplicate removal runs on a copy, so the caller's ArrayString keeps every occurrence;
		// it ignores case, as AddWordCounter does.
		tmp.toLowerChars();
		tmp.KillDuplicies();
		total=words.Size();
		
		for (int i=0;i<tmp.Size();i++)
		{
			list.add(new InfoWord(tmp.Get(i))); 
		}
	}
	// -------------------------------------------------
	public void Add(InfoWord info)
	{
		list.add(new InfoWord(info));
	}
	// -------------------------------------------------
	public InfoWord Get(int i)
	{
		return new InfoWord(list.get(i));
	}

	public int Size()
	{
		return list.size();
	}
	// -------------------------------------------------
	public void AddWordCounter(String word)
	{
		InfoWord tmp;
		Percent P;
		
		for(int i=0;i<list.size();i++)
		{
			// Matching ignores case, so "Rossi" and "rossi" count on the same entry.
			if (word.compareToIgnoreCase(list.get(i).word)==0)
			{
				// Updates the stored object in place; set then writes back the same instance.
				tmp=list.get(i);
				tmp.times++;
				P=new Percent();
				// The base is the total number of words, not the number of distinct words; for
				// example 2 times out of 20 words gives the percentual for 2 of 20.
				tmp.percentual=P.Percent(tmp.times,total);
				list.set(i,tmp);
			}
		}
	}	
	// -------------------------------------------------
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<list.size();i++)
		{
			if (i!=0)sb.append("\n");

			sb.append(list.get(i).toString());
		}
		return sb.toString();
	}
	// -------------------------------------------------
	// interface
	public Object OrderGet(int i) { return new InfoWord(list.get(i));}
	public void OrderSet(int i, Object o) { list.set(i,new InfoWord((InfoWord)o));}
	/**
	 * Sorts by times.
	 */
	public boolean OrderCompareIsMoreThan(int i1,int i2) {return list.get(i1).times>list.get(i2).times;}								
	public void Order()
	{
		Array A= new Array();
		A.mergeSort(this);
	}	
	public void OrderReverse()
	{
		Array A= new Array();
		A.mergeSort(this);
		// Most frequent first.
		A.Reverse(this);
	}
	// -------------------------------------------------
	// kill all objects that have the same value or less
	public void KillUnderTimes(int times)
	{
		// Walks backwards so that remove(i) keeps the indices still to be checked valid.
		for(int i=list.size()-1;i>=0;i--)
		{
			// Uses <=, so with times=1 any word found only once is removed.
			if (list.get(i).times<=times) list.remove(i);
		}
	}
	// -------------------------------------------------
	public void toLowerCase()
	{
		InfoWord tmp;
		for (int i=0;i<list.size();i++)
		{
			tmp=new InfoWord(list.get(i));
			tmp.word=tmp.word.toLowerCase();
			list.set(i,tmp);
		}		
	}	
	// -------------------------------------------------
	public ArrayString toArrayString()
	{
		ArrayString ret = new ArrayString();
		for (int i=0;i<list.size();i++) ret.Add(list.get(i).toString()); 
		return ret;
	}
	// -------------------------------------------------
	// recalcPercent is currently ignored: percentuals are not recalculated
	public void Kill(ArrayString toKill,boolean recalcPercent)
	{
		for (int j=0;j<toKill.Size();j++)
		{
			for(int i=list.size()-1;i>=0;i--)
			{
				// Matching ignores case, and every entry equal to the word is removed.
				if (list.get(i).word.compareToIgnoreCase(toKill.Get(j))==0) list.remove(i);
			}
		}
	}
	// -------------------------------------------------
	public boolean IsEmpty() { return list.isEmpty();}
	// -------------------------------------------------
}
