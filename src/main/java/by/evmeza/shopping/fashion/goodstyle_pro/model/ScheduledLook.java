/*
 * Timed entity that adds a slot number and a note, assembled through its Builder with chained
 * with-calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

public class ScheduledLook extends TimedEntity {
	private final int slot;
	private final String note;

	public ScheduledLook(Builder builder) {
		// Times come only from the entity given to withBase, which must be set before build or the
		// copy throws NullPointerException.
		super(builder.base);
		this.note = builder.note;
		this.slot = builder.slot;
	}

	public static class Builder extends TimedEntity.Builder {
		private int slot;
		private TimedEntity base;
		private String note;

		@Override
		public ScheduledLook build() {
			return new ScheduledLook(this);
		}

		public Builder withBase(TimedEntity base) {
			this.base = base;
			return this;
		}

		public Builder withSlot(int slot) {
			this.slot = slot;
			return this;
		}

		public Builder withNote(String note) {
			this.note = note;
			return this;
		}
	}

	public int getSlot() {
		return slot;
	}

	public String getNote() {
		return note;
	}
}
