package by.evmeza.shopping.fashion.goodstyle_pro.data.db.dao;

import java.util.List;

import by.evmeza.shopping.fashion.goodstyle_pro.data.db.b.a.b.Look;
import by.evmeza.shopping.fashion.goodstyle_pro.data.db.entity.look.outfit.Outfit;

/**
 * Queries for Outfit rows. Note that getById returns a Look rather than an Outfit.
 */
public interface WardrobeLookDao {

    List<Outfit> getAll();

    Outfit getBoxItem(long activeBoxId);

    List<Outfit> getByPath(String path);

    Look getById(long id);

    void delete(Outfit outfit);

    long insert(Outfit outfit);

    void deleteById(long id);
}
