/*
 * Converts a stored group into a ListedEntity that wraps a TimedEntity base, copying the info
 * fields and reducing the items to their kit-wear ids.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.ItemFullKit;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupMapper {


    /**
     * Keeps list order and duplicates; an empty items list yields an empty id list, and a null one
     * throws NullPointerException in the loop.
     */
    private List<Long> toIds(List<ItemFullKit> items) {

        List<Long> ids = new ArrayList<>();
        for (ItemFullKit item : items) {
            ids.add(item.getKitWearId());
        }
        return ids;
    }

    public ListedEntity toModel(Group group) {

        ListedEntity.Builder builder = new ListedEntity.Builder();

        TimedEntity.Builder timedBuilder = new TimedEntity.Builder();
        // parentId becomes the end time and id the start time, so id 7 with parentId 3 gives start
        // 7 and end 3; id is also reused as the timestamp below.
        timedBuilder.withEndTime(group.getInfo().getParentId());
        timedBuilder.withStartTime(group.getInfo().getId());

        builder.withBase(timedBuilder.build());
        builder.withRank(group.getInfo().getPosition());
        builder.withLabel(group.getInfo().getTitle());
        builder.withTimestamp(group.getInfo().getId());
        builder.withRelatedIds(toIds(group.getItems()));
        return builder.build();

    }
}
