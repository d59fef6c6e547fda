/*
 * Immutable, serializable record of a look's id, name, brand and color. Its Builder is filled with
 * chained with-calls, and build hands the builder to the constructor to copy each value. Fields
 * never set on the builder leave id at 0 and the strings null.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model;

import java.io.Serializable;

public class Look implements Serializable {
	private final long id;
	private final String name;
	private final String brand;
	private final String color;

	public Look(Builder builder) {
		this.id = builder.id;
		this.name = builder.name;
		this.brand = builder.brand;
		this.color = builder.color;
	}

	public String getBrand() {
		return brand;
	}

	public String getColor() {
		return color;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static class Builder {
		private long id;
		private String name;

		private String brand;
		private String color;

		public Look build() {
			return new Look(this);
		}

		public Builder withId(long id) {
			this.id = id;
			return this;
		}

		public Builder withName(String name) {
			this.name = name;
			return this;
		}

		public Builder withBrand(String brand) {
			this.brand = brand;
			return this;
		}

		public Builder withColor(String color) {
			this.color = color;
			return this;
		}
	}
}
