/*
 * Edits a table section in a modal form: Show loads each language's stored text into the shared
 * GTString, and OK passes the schema and every note's texts to the caller's Stage2Matrix. The cell
 * grid is bound under the note "matrix", so the table's cells are kept per language like the text
 * fields. Show sets the index; without it the index stays -1 and a new section is added.
 */
package gui.intermedio;

import backend.TString;

import gbase.InfoRet;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import seo.Schema;

/**
 * Form of a table section, stored as table{matrix->title->desc->link->url->scheme}: the cells,
 * title, description, button label and url per language, and a schema.org type.
 */
public class GuiEditTable extends GuiForm {
    String ClassName = "GuiEditTable";
    final DefaultTableModel model = new DefaultTableModel();
    final JTable table = new JTable(model);
    /**
     * Field initializers run after the GuiForm constructor and before this constructor's body, so
     * the rows appear in declaration order, all before Done.
     */
    final JScrollPane cells = Row("Cells", new JScrollPane(table));
    final JPanel buttons = Row("", new JPanel());
    final JTextField title = Field("Title", "title");
    final JTextArea desc = Area("Description", "desc");
    final JTextField link = Field("Button label", "link");
    final JTextField url = Field("Button url", "url");
    final JComboBox<String> scheme = Row("Schema", new JComboBox<>());
    private final EventAddTable caller;
    private final String note;

    public GuiEditTable(EventAddTable caller, String note) {
        super("Table");
        this.caller = caller;
        this.note = note;
        table.setTableHeader(null);
        gt.GuiAdd(table, "matrix");
        JButton addRow = new JButton("Add row");
        addRow.addActionListener(e -> model.addRow(new Object[model.getColumnCount()]));
        JButton addColumn = new JButton("Add column");
        addColumn.addActionListener(e -> model.addColumn(""));
        buttons.add(addRow);
        buttons.add(addColumn);
        cells.setPreferredSize(new Dimension(400, 120));
        new Schema().GuiSupportSchemes(scheme);
        Done();
    }

    public void Show(TString cap, int index) {
        this.index = index;
        // Notes follow the stored field order, so fields 0 to 4 become matrix, title, desc, link
        // and url.
        Fill(cap, "table", "matrix", "title", "desc", "link", "url");
        // When the stored matrix leaves the grid empty, a blank 2 x 2 grid is offered instead.
        if (model.getRowCount() == 0) {
            model.setColumnCount(2);
            model.setRowCount(2);
        }
        // Field 5 is the schema, which is the same in every language, so it is read from the first
        // language only.
        scheme.setSelectedItem(Part(cap, "table", 5));
        setVisible(true);
    }

    @Override
    InfoRet Confirm() {
        return caller.Stage2Matrix(index, note, (String) scheme.getSelectedItem(),
            T("matrix"), T("title"), T("desc"), T("link"), T("url"));
    }
}
