/*
 * Holds the result of an analysis as one InfoResult per argument, with its word and score. The
 * ArrayKnowArguments constructor snapshots each argument's name and GetScore at that moment, so
 * later changes to the arguments do not reach it. Get and Add copy entries, while the Order
 * callbacks work on the stored objects and compare score, so OrderReverse gives the order opposite
 * to mergeSort's.
 */
package seo.semantic.ldafreq;

import gbase.Array;
import gbase.ArrayInterface;
import gbase.ArrayString;

import java.util.ArrayList;

public class ArrayLdaResult implements ArrayInterface{

	// -------------------------------------------------

	private final ArrayList<InfoResult> list=new ArrayList<InfoResult> ();
	// -------------------------------------------------
	public ArrayLdaResult ()
	{		
	}
	// -------------------------------------------------
	// handy in some cases
	public ArrayLdaResult (ArrayLdaResult ext)
	{
		for(int i=0;i<ext.Size();i++) list.add(ext.Get(i));
	}
	
	public ArrayLdaResult (ArrayKnowArguments ext)
	{
		// Example: an argument named calcio with score 150 becomes the entry word calcio, score
		// 150.
		for(int i=0;i<ext.Size();i++) list.add(new InfoResult(ext.Get(i)));
	}
	// -------------------------------------------------
	public InfoResult Get(int i)
	{
		return new InfoResult(list.get(i));
	}
	// -------------------------------------------------
	public void Add(InfoResult info)
	{
		list.add(new InfoResult(info));
	}
	// -------------------------------------------------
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
			
			sb.append(list.get(i).word);
			sb.append(" score:");
			sb.append(list.get(i).score);
		}
		return sb.toString();
	}
	
	// -------------------------------------------------
	// interface
	public Object OrderGet(int i) { return list.get(i);}
	public void OrderSet(int i, Object o) { list.set(i,(InfoResult)o);}
	/**
	 * A strict greater-than, so equal scores are not treated as more.
	 */
	public boolean OrderCompareIsMoreThan(int i1,int i2) {return list.get(i1).score>list.get(i2).score;}								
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
	// -------------------------------------------------
	public boolean IsEmpty() { return list.isEmpty();}
	// -------------------------------------------------
	public ArrayString toArrayString()
	{
		ArrayString ret = new ArrayString();
		// Each line matches a toString line, e.g. calcio score:150.
		for (int i=0;i<list.size();i++) ret.Add(list.get(i).word+" score:"+list.get(i).score); 
		return ret;
	}
	// -------------------------------------------------
			

}
