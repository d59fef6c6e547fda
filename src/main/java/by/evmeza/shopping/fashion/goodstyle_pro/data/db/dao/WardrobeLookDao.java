package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.relation.LookWithItems;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;

/**
 * Queries for Outfit rows. Note that getBoxItem returns a LookWithItems rather than an Outfit.
 */
public interface WardrobeLookDao {

    List<Outfit> getAll();

    LookWithItems getBoxItem(long activeBoxId);

    List<Outfit> getByPath(String path);

    Outfit getById(long id);

    void delete(Outfit outfit);

    long insert(Outfit outfit);

    void deleteById(long id);
}
