/*
 * An empty public class with only a no-argument constructor and no fields or methods.
 */
package seo.semantic;

public class LSI {

	// ------------------------------------------------
	public LSI() {
	}

}
