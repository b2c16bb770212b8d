/*
 * Holds one argument name and its weighted synonyms, each an InfoKnowWord with a percentual weight
 * and a hit count. AddStatistic raises the count of every synonym equal to a word, ignoring case,
 * and GetScore sums times multiplied by percentual over all synonyms. Entries are copied on Add,
 * Get, OrderGet and OrderSet, and the Order methods sort them by percentual through the
 * ArrayInterface callbacks.
 */
package seo.semantic.ldafreq;

import gbase.Array;
import gbase.ArrayInterface;
import gbase.ArrayString;

import java.util.ArrayList;

public class ArrayKnowWords implements ArrayInterface{
	
	// -------------------------------------------------
	private ArrayList<InfoKnowWord> list=new ArrayList<InfoKnowWord>();
	private String argument="";
	// -------------------------------------------------
	
	public String GetArgument()
	{
		return argument;
	}
	// -------------------------------------------------
	
	public void AddStatistic(String word)
	{
		for (int i=0;i<list.size();i++)
		{
			// Every matching entry is counted, so a synonym added twice gets two hits per
			// occurrence.
			if (list.get(i).word.compareToIgnoreCase(word)==0)
			{
				list.get(i).times++;
			}
		}
	}
	// -------------------------------------------------
	public ArrayKnowWords(String fargument)
	{
		// The argument name itself also becomes the first synonym with weight 100, so each hit on
		// the name adds 100 to the score.
		argument=fargument;
		
		// handy: I enter automatically the string
		// also like first sinonimum
		list.add(new InfoKnowWord(fargument,100));
	}
	// -------------------------------------------------
	// handy construttor in some situations
	public ArrayKnowWords (ArrayKnowWords ext)
	{
		for(int i=0;i<ext.Size();i++) list.add(ext.Get(i));
		// The argument name is copied as well; the entries come from Get, so they are copies too.
		argument=ext.argument;
	}
	// -------------------------------------------------
	public void Add(InfoKnowWord info)
	{
		list.add(new InfoKnowWord(info));
	}
	// -------------------------------------------------
	public InfoKnowWord Get(int i)
	{
		return new InfoKnowWord(list.get(i));
	}

	public int Size()
	{
		return list.size();
	}
	// -------------------------------------------------
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<list.size();i++)
		{
			if (i!=0) sb.append("\n");

			sb.append(list.get(i).toString());
		}
		return sb.toString();
	}
	// -------------------------------------------------
	// interface
	public Object OrderGet(int i) { return new InfoKnowWord(list.get(i));}
	public void OrderSet(int i, Object o) { list.set(i,new InfoKnowWord((InfoKnowWord)o));}
	public boolean OrderCompareIsMoreThan(int i1,int i2) {return list.get(i1).percentual>list.get(i2).percentual;}								
	public void Order()
	{
		Array A= new Array();
		A.mergeSort(this);
	}
	
	public void OrderReverse()
	{
		Array A= new Array();
		A.mergeSort(this);
		A.Reverse(this);
	}
	
	public void toLowerCase()
	{
		InfoKnowWord tmp;
		for (int i=0;i<list.size();i++)
		{
			tmp=new InfoKnowWord(list.get(i));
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
	// return score know for this argument
	public int GetScore()
	{
		int ret=0;
		// Example: for calcio with one hit on calcio and one on arbitro, the score is 1*100 + 1*50
		// = 150; with no hits it is 0.
		for(int i=0;i<list.size();i++) ret=ret+(list.get(i).times*list.get(i).percentual);
		return ret;
	}
	// -------------------------------------------------
}
