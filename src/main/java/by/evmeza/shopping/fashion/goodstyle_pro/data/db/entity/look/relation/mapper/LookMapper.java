/*
 * Turns a loaded LookWithItems into a LookBundle: the outfit becomes the bundle's Look, and each
 * product, stock and group becomes one TimedEntity in a single flat list. Each helper creates
 * fresh mapper instances per call, so the class keeps no state between calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.relation.mapper;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.Group;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.group.mapper.GroupMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.mapper.OutfitMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.product.Product;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.mapper.product.ProductMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.relation.LookWithItems;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.Stock;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.stock.mapper.StockMapper;
import by.evmeza.shopping.fashion.goodstyle_pro.model.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.model.LookBundle;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

import java.util.ArrayList;
import java.util.List;

public class LookMapper {

    private List<TimedEntity> toItems(LookWithItems look) {

        ProductMapper productMapper = new ProductMapper();
        StockMapper stockMapper = new StockMapper();
        GroupMapper groupMapper = new GroupMapper();

        // The order is products, then stocks, then groups; the first two come out sorted by
        // descending id, and that sort also stays in the source object.
        List<TimedEntity> items = new ArrayList<>();
        for (Product product : look.getProducts()) {
            items.add(productMapper.toDomain(product));
        }
        for (Stock stock : look.getStocks()) {
            items.add(stockMapper.toModel(stock));
        }
        // Groups keep their stored order, since getGroups does not sort.
        for (Group group : look.getGroups()) {
            items.add(groupMapper.toModel(group));
        }
        return items;
    }

    private Look toOutfitModel(Outfit outfit) {
        OutfitMapper outfitMapper = new OutfitMapper();
        return outfitMapper.toModel(outfit);
    }

    public LookBundle toModel(LookWithItems look) {
        LookBundle bundle = new LookBundle();
        // The outfit's look is added before setLooks receives the item list; a null outfit throws
        // NullPointerException on the first getter inside OutfitMapper.
        bundle.addLook(toOutfitModel(look.getOutfit()));
        bundle.setLooks(toItems(look));
        return bundle;
    }
}
