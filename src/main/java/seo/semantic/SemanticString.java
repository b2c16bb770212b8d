/*
 * Wraps a text and, on Clean, strips a fixed set of punctuation marks, turns newlines into spaces
 * and collapses runs of spaces, so callers can split the result on single spaces; toString returns
 * the current text.
 */
package seo.semantic;

import gbase.ArrayString;

public class SemanticString {

	
	// ------------------------------------------------
	String text="";
	public SemanticString(String ftext)
	{
		text=ftext;
	}
	// ------------------------------------------------
	public void Clean()
	{
		ArrayString toKill= new ArrayString();
		
		toKill.Add(",");
		toKill.Add(";");
		toKill.Add("!");		
		toKill.Add(":");
		toKill.Add("=");
		toKill.Add("\"");
		toKill.Add("-");
		toKill.Add("_");
		toKill.Add("<");
		toKill.Add(">");
		
		for(int i=0;i<toKill.Size();i++)
		{
			text=text.replaceAll(toKill.Get(i),"");
			// Once the text is empty, this message prints again for each symbol still left in the
			// list.
			if (text.length()==0) System.out.println("ha rimosso tutto ["+toKill.Get(i)+"]");
		}
		
		// replace \n with a space
		text=text.replaceAll("\n"," ");
		
		// collapse repeated spaces into one
		while (text.indexOf("  ")!=-1) text=text.replaceAll("  "," ");		
	}
	// ------------------------------------------------
	public String toString()
	{
		return text;
	}
	// ------------------------------------------------
}
