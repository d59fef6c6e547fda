/*
 * Mutable record of a group's id, parent id, title and position, with no checks on any value;
 * GroupMapper turns id into the start time and timestamp, and parentId into the end time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group;

public class GroupInfo {

    private long id;
    private long parentId;
    private String title;
    private int position;

    public long getParentId() {
        return parentId;
    }

    public int getPosition() {
        return position;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
