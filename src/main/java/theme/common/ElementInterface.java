/*
 * Declares one method giving an element's maximum width for a page.
 */
package theme.common;

import theme.ArrayPage;
import theme.PageInfo;

public interface ElementInterface {

	public int MaxWidth(ArrayPage ext, PageInfo info);
}
