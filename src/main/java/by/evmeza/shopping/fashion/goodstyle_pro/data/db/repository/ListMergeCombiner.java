/*
 * Zip combiner that joins four lists into one TimedEntity list, in the order p1, products,
 * summaries, bundles.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.data.db.repository;

import by.evmeza.shopping.fashion.goodstyle_pro.model.DetailedLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.ScheduledLook;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;
import by.evmeza.shopping.fashion.goodstyle_pro.model.list.ListedEntity;

import io.reactivex.functions.Function4;

import java.util.List;

public final class ListMergeCombiner implements Function4<List<TimedEntity>, List<DetailedLook>, List<ListedEntity>, List<ScheduledLook>, List<TimedEntity>> {
	/**
	 * Holds no state, so one shared instance serves every zip.
	 */
	public static final ListMergeCombiner INSTANCE = new ListMergeCombiner();

	private ListMergeCombiner() {

	}

	@Override
	public final List<TimedEntity> apply(List<TimedEntity> p1, List<DetailedLook> p2, List<ListedEntity> p3, List<ScheduledLook> p4) {
		// p1 is changed in place and returned, so it must be mutable; listReferences supplies a
		// fresh ArrayList for it.
		List<TimedEntity> accList = p1;
		accList.addAll(p2);
		accList.addAll(p3);
		accList.addAll(p4);
		return accList;
	}
}
