// Stand-in for the base library's gstream.GeneralProposeInputStream, written for this project from its callers.
package gstream;

import gbase.InfoRetClass;
import gbase.InfoRetInterface;
import java.io.InputStream;

/** A byte source that can also carry a fault (see InfoRetClass). */
public abstract class GeneralProposeInputStream extends InfoRetClass implements InfoRetInterface {
    String ClassName = "GeneralProposeInputStream";
    InputStream in;
}
