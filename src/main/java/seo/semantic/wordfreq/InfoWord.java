/*
 * A word with its occurrence count and a percentual; the copy constructor takes all three fields,
 * and toString shows the word and percentual, or a placeholder while times is 0.
 */
package seo.semantic.wordfreq;

public class InfoWord {
	
	// -------------------------------------------------
	public InfoWord()
	{
	}
	// -------------------------------------------------
	public InfoWord(InfoWord ext)
	{
		word=ext.word;
		times=ext.times;
		percentual=ext.percentual;
	}
	// -------------------------------------------------
	public InfoWord(String fword)
	{
		word=fword;
	}
	// -------------------------------------------------
	// word
	public String word="";
	// how many times the word occurs
	public int times=0;
	// occurrences as a percentual
	public int percentual=0;
	// -------------------------------------------------
	public String toString()
	{
		// Only times decides which text is shown; the percentual is not checked.
		if (times>0)
			return word+" - "+percentual+"%";
		else
			return "[empty word]";
	}
	// -------------------------------------------------		
}
