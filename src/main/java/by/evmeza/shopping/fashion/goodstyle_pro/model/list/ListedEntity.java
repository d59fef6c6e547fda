/*
 * Timed entity for list entries that adds a label, a rank, a timestamp and a list of related ids.
 * The builder collects these values and takes start and end times from a base entity supplied
 * through withBase. The timestamp is a separate value and does not change those times.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model.list;

import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

import java.util.List;

public class ListedEntity extends TimedEntity {
	private final String label;
	private final List<Long> relatedIds;
	private final long timestamp;
	private final int rank;

	public ListedEntity(Builder builder) {
		// withBase must be called before build; a null base makes the time copy throw
		// NullPointerException.
		super(builder.base);
		// The entity keeps the same list reference the builder received, so later changes to that
		// list show through getRelatedIds. It is null if never set.
		this.relatedIds = builder.relatedIds;
		this.timestamp = builder.timestamp;
		this.label = builder.label;
		this.rank = builder.rank;
	}

	public static class Builder extends TimedEntity.Builder {
		private TimedEntity base;
		private List<Long> relatedIds;
		private long timestamp;
		private String label;
		private int rank;

		@Override
		public ListedEntity build() {
			return new ListedEntity(this);
		}

		public Builder withBase(TimedEntity base) {
			this.base = base;
			return this;
		}

		public Builder withRelatedIds(List<Long> relatedIds) {
			this.relatedIds = relatedIds;
			return this;
		}

		public Builder withTimestamp(long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder withLabel(String label) {
			this.label = label;
			return this;
		}

		public Builder withRank(int rank) {
			this.rank = rank;
			return this;
		}
	}

	public int getRank() {
		return rank;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public List<Long> getRelatedIds() {
		return relatedIds;
	}

	public String getLabel() {
		return label;
	}
}
