/*
 * Wraps one value that must not be null. of rejects null with NullPointerException through
 * Objects.requireNonNull, and get returns the wrapped value.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class NonNullBox<T> {
	
	public static <T> NonNullBox<T> of(T value) {
		return new NonNullBox<>(value);
	}

	private T value;

	private NonNullBox(T value) {
		Objects.requireNonNull(value);
		this.value = value;
	}

	public T get() {
		if (value == null)
			throw new NoSuchElementException("No value present");
		return value;
	}
}
