package seo.semantic.ldafreq;

/**
 * Result for one argument: its name and the score it had when this was built.
 */
public class InfoResult {

	// -------------------------------------------------
	public InfoResult()
	{
	}
	// -------------------------------------------------
	// handy for some cases
	public InfoResult(InfoResult ext)
	{
		// Copies only word and score.
		word=ext.word;
		score=ext.score;
	}
	// -------------------------------------------------
	public InfoResult(ArrayKnowWords ext)
	{
		word=ext.GetArgument();
		// The score is read once here and is not updated afterwards.
		score=ext.GetScore();
	}
	// -------------------------------------------------
	// word
	public String word="";
	// score of the argument: sum of times*percentual of its sinonimums
	public int score=0;
	// -------------------------------------------------
	public String toString()
	{
		return word+" - "+score;
	}
	// -------------------------------------------------		
}
