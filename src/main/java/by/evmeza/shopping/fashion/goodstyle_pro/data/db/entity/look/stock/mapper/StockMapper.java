/*
 * Maps between ScheduledLook and Stock in both directions, storing the start time as id, the end
 * time as productId, the slot as size and the note as name.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

public class StockMapper {


    public Stock toEntity(ScheduledLook scheduledLook) {

        Stock entity = new Stock();
        entity.setId(scheduledLook.getStartTime());
        entity.setName(scheduledLook.getNote());
        entity.setSize(scheduledLook.getSlot());
        entity.setProductId(scheduledLook.getEndTime());
        return entity;
    }

    public ScheduledLook toModel(Stock stock) {

        ScheduledLook.Builder builder = new ScheduledLook.Builder();

        // Rebuilds the TimedEntity base from id and productId, so toEntity followed by toModel
        // with start 10 and end 20 returns start 10 and end 20.
        TimedEntity.Builder timedBuilder = new TimedEntity.Builder();
        timedBuilder.withStartTime(stock.getId());
        timedBuilder.withEndTime(stock.getProductId());

        builder.withBase(timedBuilder.build());
        builder.withSlot(stock.getSize());
        builder.withNote(stock.getName());

        return builder.build();

    }
}
