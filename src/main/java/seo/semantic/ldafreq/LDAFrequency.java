/*
 * Scores a text against a fixed set of topic words. The text is cleaned and split on spaces, and
 * each word raises the hit counts of matching synonyms in every argument. Arguments scoring below
 * the threshold are dropped, and the rest become a result list in reverse sort order.
 */
package seo.semantic.ldafreq;

import gbase.ArrayString;

import seo.semantic.SemanticString;

public class LDAFrequency {

	// -------------------------------------------------
	
	public ArrayKnowArguments KnowArguments()
	{
		ArrayKnowArguments ret = new ArrayKnowArguments();
		
		ArrayKnowWords argument = new ArrayKnowWords("calcio");
		argument.Add(new InfoKnowWord("calciatore",80));
		argument.Add(new InfoKnowWord("arbitro",50)); 
		argument.Add(new InfoKnowWord("dischetto",10));
		ret.Add(argument);
		
		argument = new ArrayKnowWords("vela");
		argument.Add(new InfoKnowWord("randa",80));
		argument.Add(new InfoKnowWord("prua",80)); 
		argument.Add(new InfoKnowWord("poppa",80));
		ret.Add(argument);
		
		return ret;
	}
	
	// -------------------------------------------------
	public ArrayLdaResult Analistic(String s,int minScore)
	{
		// A fresh set on each call, so counts from an earlier call do not carry over.
		ArrayKnowArguments know = KnowArguments();
		
		/* Clean the string from:
		 * <> _ - ecc 
		 * and 
		 * replace all \n with space
		 * replace All double spaces with a space */
		
		SemanticString sas= new SemanticString(s);
		sas.Clean();
		
		s=sas.toString();
		
		ArrayString words = new ArrayString(s," "); 
		 
		for (int i=0;i<words.Size();i++)
		{
			know.AddStatistic(words.Get(i));
		}
		 
		know.KillUnused(minScore);
		
		ArrayLdaResult ret = new ArrayLdaResult(know);
		
		ret.OrderReverse();
		
		return ret;
	}
	// -------------------------------------------------
	
	public static void main(String[] args) {
		LDAFrequency test= new LDAFrequency();
		
		// Clean removes the comma after arbitro, so calcio scores 100+50=150 and vela scores 100,
		// both at or above 50.
		System.out.println(test.Analistic("ciao mi chiamo mario e amo il calcio perche' sono un arbitro, ma devo ammettere che mi piace anche la vela",50).toString());
	}
}
