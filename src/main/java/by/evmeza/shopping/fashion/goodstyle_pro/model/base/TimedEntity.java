/*
 * Base for the model's time-bounded entities, holding a start and an end time. It is built from
 * its own Builder or copied from another instance. Copying is how subclasses take their times from
 * a base entity. The Coded code is derived from the start time.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.model.base;

import by.evmeza.shopping.fashion.goodstyle_pro.filter.Coded;

import java.io.Serializable;

public class TimedEntity implements Serializable, Coded {
	private long startTime;
	private long endTime;

	/**
	 * other must not be null. Only the two times are copied, so any subclass fields of other are
	 * dropped.
	 */
	public TimedEntity(TimedEntity other) {
		this.startTime = other.getStartTime();
		this.endTime = other.getEndTime();
	}

	public TimedEntity(Builder builder) {
		this.startTime = builder.startTime;
		this.endTime = builder.endTime;
	}

	@Override
	public int getCode() {
		// The narrowing cast keeps the low 32 bits: a startTime of 4294967297 gives code 1, and
		// start times that differ by a multiple of 2^32 share a code.
		return (int) startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public static class Builder implements Serializable {
		private long startTime;
		private long endTime;

		public TimedEntity build() {
			return new TimedEntity(this);
		}

		public Builder withStartTime(long startTime) {
			this.startTime = startTime;
			return this;
		}

		public Builder withEndTime(long endTime) {
			this.endTime = endTime;
			return this;
		}
	}
}
