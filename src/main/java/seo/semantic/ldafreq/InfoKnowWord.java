package seo.semantic.ldafreq;

/**
 * One synonym: its word, its weight 0-100 and how many times it was found.
 */
public class InfoKnowWord {
	
	// -------------------------------------------------
	public InfoKnowWord()
	{
	}
	// -------------------------------------------------		
	public InfoKnowWord(String fword,int fpercentual)
	{
		word=fword;
		percentual=fpercentual;
	}
	
	/**
	 * Copies all three fields, so counters survive the copies made by Get and Add.
	 */
	public InfoKnowWord(InfoKnowWord ext)
	{
		word=ext.word;
		percentual=ext.percentual;
		times=ext.times;
	}
	// -------------------------------------------------
	public InfoKnowWord(String fword)
	{
		word=fword;
	}
	// -------------------------------------------------
	// word
	public String word="";
	// the percentual (0-100) that this sinonimum mean the argument
	public int percentual=0;
	// how many times the word has been found in the text
	public int times=0;
	// -------------------------------------------------
	public String toString()
	{
		// Example: "arbitro time(s):1 - 50%".
		return word+" time(s):"+times+" - "+percentual+"%";
	}
	// -------------------------------------------------		
}
