/*
 * Immutable look with display and sorting attributes, built through its nested Builder. Each
 * with-method on the builder stores one value and returns the builder. build passes the builder to
 * the constructor, which copies all twelve values into final fields. Start and end times are not
 * taken from the builder's inherited time setters. They are copied from the TimedEntity given to
 * withBase. getImageUrl chooses between the category's Size.S value and the description.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.ValueMap;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.model.types.Size;
import by.evmeza.shopping.fashion.goodstyle_pro.model.base.TimedEntity;

public class DetailedLook extends TimedEntity {
	private final int tagIndex;
	private final int priority;
	private final int temperature;
	private final int weight;
	private final String tag;
	/**
	 * Per-size values; getImageUrl reads only the Size.S entry.
	 */
	private final ValueMap category;
	private final int wearCount;
	private final String description;
	private final int sequence;
	private final boolean favorite;
	private final boolean lined;
	private final boolean archived;

	public DetailedLook(Builder builder) {
		// super copies the times from builder.base, so withBase must be called before build. With
		// no base, the copy constructor reads a null reference and throws NullPointerException.
		super(builder.base);
		this.sequence = builder.sequence;
		this.temperature = builder.temperature;
		this.description = builder.description;
		this.weight = builder.weight;
		this.priority = builder.priority;
		this.tagIndex = builder.tagIndex;
		this.tag = builder.tag;
		this.lined = builder.lined;
		this.category = builder.category;
		this.wearCount = builder.wearCount;
		this.favorite = builder.favorite;
		this.archived = builder.archived;
	}

	/**
	 * Values that are never set stay at Java defaults: ints are 0, booleans false, and tag,
	 * description, category and base null.
	 */
	public static class Builder extends TimedEntity.Builder {
		private int tagIndex;
		private int priority;
		private int temperature;
		private int weight;
		private boolean lined;
		private int sequence;
		private String description;
		private boolean archived;

		private String tag;
		private ValueMap category;
		private int wearCount;
		private boolean favorite;
		/**
		 * The only source of start and end times. The startTime and endTime set through the
		 * inherited withStartTime and withEndTime belong to TimedEntity.Builder and are never read
		 * by the DetailedLook constructor.
		 */
		private TimedEntity base;

		@Override
		public DetailedLook build() {
			return new DetailedLook(this);
		}

		public Builder withBase(TimedEntity base) {
			this.base = base;
			return this;
		}

		public Builder withTagIndex(int tagIndex) {
			this.tagIndex = tagIndex;
			return this;
		}

		public Builder withPriority(int priority) {
			this.priority = priority;
			return this;
		}

		public Builder withTemperature(int temperature) {
			this.temperature = temperature;
			return this;
		}

		public Builder withWeight(int weightValue) {
			this.weight = weightValue;
			return this;
		}

		public Builder withLined(boolean lined) {
			this.lined = lined;
			return this;
		}

		public Builder withSequence(int sequence) {
			this.sequence = sequence;
			return this;
		}

		public Builder withDescription(String description) {
			this.description = description;
			return this;
		}

		public Builder withArchived(boolean archived) {
			this.archived = archived;
			return this;
		}

		public Builder withCategory(ValueMap category) {
			this.category = category;
			return this;
		}

		public Builder withTag(String tag) {
			this.tag = tag;
			return this;
		}

		public Builder withFavorite(boolean favorite) {
			this.favorite = favorite;
			return this;
		}

		public Builder withWearCount(int wearCount) {
			this.wearCount = wearCount;
			return this;
		}
	}

	public int getTagIndex() {
		return tagIndex;
	}

	public int getPriority() {
		return priority;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getWeight() {
		return weight;
	}

	public String getTag() {
		return tag;
	}

	public ValueMap getCategory() {
		return category;
	}

	/**
	 * The category's image for size S when it has one, otherwise the description.
	 */
	public String getImageUrl() {
		// A null category and a category whose getValue(Size.S) returns null both fall through to
		// description. For example, a category with no S entry yields the description, which may
		// itself be null.
		if (category != null && category.getValue(Size.S) != null) {
			return category.getValue(Size.S);
		}
		return description;
	}

	public int getWearCount() {
		return wearCount;
	}

	public String getDescription() {
		return description;
	}

	public int getSequence() {
		return sequence;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public boolean isLined() {
		return lined;
	}

	public boolean isArchived() {
		return archived;
	}
}
