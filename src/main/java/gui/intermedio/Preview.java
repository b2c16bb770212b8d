package gui.intermedio;

import theme.InfoCap;

/**
 * Text of a section shown in the editor's text area. It is the stored text itself, unchanged,
 * because saving that area writes it back into the section.
 */
public class Preview {
    String ClassName = "Preview";

    public String Preview(InfoCap cap, String lng) {
        return cap.cap.Get(lng);
    }
}
