/*
 * Returns the AMP alternate link tag pointing at ./index.amp when the page enables AMP, and an
 * empty string otherwise.
 */
package theme.common;

import theme.ArrayPage;

public class AMP {

    public AMP()
    {
    }

    public String HtmlTag(ArrayPage ext)
    {
        if(ext.useAMP)
            return "<link rel=\"amphtml\" href=\"./index.amp\" />\n";
        else
            return "";

    }

}
