package seo.semantic.wordfreq;

import gbase.ArrayString;

import seo.semantic.SemanticString;

public class WordFrequency {
	
	// -------------------------------------------------
	/* killUnderTimes delete all objects that have the same value or less
	 * */
	// -------------------------------------------------
	public ArrayWords Analisys(String s,int killUnderTimes,boolean removeArticles)
	{
		
		/* Clean the string from:
		 * <> _ - ecc 
		 * and 
		 * replace all \n with space
		 * replace All double spaces with a space */
		
		SemanticString sas= new SemanticString(s);
		sas.Clean();
		
		s=sas.toString();
		
		ArrayString words = new ArrayString(s," ");
		 
		// one counter for each distinct word, then count the occurrences
		ArrayWords ret = new ArrayWords(words); 
		 
		// Every occurrence is counted, including duplicates, onto the distinct entries.
		for (int i=0;i<words.Size();i++) ret.AddWordCounter(words.Get(i));
		 
		// Sorting comes first; removing and lowercasing afterwards keep the most-frequent-first
		// order.
		ret.OrderReverse();
		ret.KillUnderTimes(killUnderTimes);
		// Lowercasing happens before Kill; Kill ignores case in any event.
		ret.toLowerCase();
		
		 if (removeArticles)
		 {
			 ArrayString articles=new ArrayString();
			 
			 articles.Add("il");
			 articles.Add("lo");
			 articles.Add("gli");
			 articles.Add("noi");
			 articles.Add("voi");
			 articles.Add("essi");
			 articles.Add("esso");
			 articles.Add("tu");
			 articles.Add("io");
			 articles.Add("loro");
			 articles.Add("me");
			 articles.Add("mi");
			 articles.Add("che");
			 articles.Add("di");
			 articles.Add("da");
			 articles.Add("dove");
			 articles.Add("è");
			 articles.Add("perchè");
			 articles.Add("cioè");
			 articles.Add("sono");
			 articles.Add("siamo");
			 articles.Add("veniamo");
			 
			 // Words are removed without recalculating their percentuals.
			 ret.Kill(articles,false);
		 }

		return ret;
	}
	// -------------------------------------------------
	public static void main(String[] args) {

		WordFrequency test = new WordFrequency();
		
		// The comma is stripped, so "Rossi," counts with "Rossi"; with 1 as the threshold only
		// words found more than once remain.
		String s="Ciao il mio nome è Mario Rossi, studio informatica e come tutti i Rossi sono una persona strana, ma strana forte!";
		System.out.println(test.Analisys(s,1,true).toString());
	}
}
