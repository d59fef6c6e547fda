/*
 * Declares lookup of Group objects by id or by box and category, insert of a GroupInfo and delete
 * by id.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.GroupInfo;

public interface ReadyLookDao {

    Group getById(long id);

    List<Group> getByBoxAndCategory(long activeBoxId, int lookId);

    long insert(GroupInfo group);

    void deleteById(long id);
}
