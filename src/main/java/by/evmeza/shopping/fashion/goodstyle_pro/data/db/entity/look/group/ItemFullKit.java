package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group;

/**
 * Row of the ItemFullKitWW link table: tableSetId is the row key, kitLooksId the GroupInfo id
 * (id_table_rl) and kitWearId the Product id (table_wear_id) that the group holds.
 */
public class ItemFullKit {

    private long tableSetId;
    private long kitLooksId;
    private long kitWearId;

    public long getTableSetId() {
        return tableSetId;
    }

    public long getKitLooksId() {
        return kitLooksId;
    }

    public long getKitWearId() {
        return kitWearId;
    }

    public void setTableSetId(long tableSetId) {
        this.tableSetId = tableSetId;
    }

    public void setKitLooksId(long kitLooksId) {
        this.kitLooksId = kitLooksId;
    }

    public void setKitWearId(long kitWearId) {
        this.kitWearId = kitWearId;
    }
}
