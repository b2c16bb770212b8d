// Stand-in for the base library's ggui.GuiMatrixString, written for this project from its callers.
package ggui;

import gbase.MatrixString;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/** Moves a MatrixString in and out of a JTable (one matrix row per table row). */
public class GuiMatrixString {
    String ClassName = "GuiMatrixString";
    private final JTable table;

    public GuiMatrixString(JTable table) {
        this.table = table;
    }

    /** The table's DefaultTableModel, or a new one put in the table. */
    private DefaultTableModel Model() {
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
        if (table.getModel() instanceof DefaultTableModel model)
            return model;
        DefaultTableModel model = new DefaultTableModel();
        table.setModel(model);
        return model;
    }

    /** Fills the table: as many columns as the longest row, short rows padded with "". */
    public void SetMode(MatrixString m) {
        String[][] cells = m.toArray();
        int cols = 0;
        for (String[] row : cells)
            cols = Math.max(cols, row.length);
        DefaultTableModel model = Model();
        model.setRowCount(0);
        model.setColumnCount(cols);
        model.setRowCount(cells.length);
        for (int r = 0; r < cells.length; r++)
            for (int c = 0; c < cols; c++)
                model.setValueAt(c < cells[r].length ? cells[r][c] : "", r, c);
    }

    /** Removes every row, keeping the columns. */
    public void Clean() {
        Model().setRowCount(0);
    }

    /** The table's cells (the one being edited included); an empty cell gives "". */
    public MatrixString toMatrixString() {
        if (table.isEditing())
            table.getCellEditor().stopCellEditing();
        TableModel model = table.getModel();
        String[][] cells = new String[model.getRowCount()][model.getColumnCount()];
        for (int r = 0; r < cells.length; r++)
            for (int c = 0; c < cells[r].length; c++) {
                Object v = model.getValueAt(r, c);
                cells[r][c] = v == null ? "" : v.toString();
            }
        return new MatrixString(cells);
    }
}
