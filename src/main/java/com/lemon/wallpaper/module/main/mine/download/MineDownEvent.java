/*
 * Defines four immutable events for the download list: empty, error, first page loaded and more
 * loaded. Each has value-based equals, hashCode and toString over all its fields, including a time
 * stamp. The time stamp makes two events with the same content differ when they are created at
 * different moments. Each constructor takes a defaultsMask, and when the event's bit in it is set,
 * the passed time is replaced by System.currentTimeMillis.
 */
package com.lemon.wallpaper.module.main.mine.download;

import kotlin.jvm.internal.Intrinsics;

import com.lemon.wallpaper.bean.WallpaperBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class MineDownEvent {
	public MineDownEvent() {
	}

	/**
	 * Subclasses call this overload with null; it behaves the same as the no-argument constructor.
	 */
	public MineDownEvent(DefaultConstructorMarker marker) {
	}

	public static final class ShowEmptyEvent extends MineDownEvent {
		public final long time;

		/**
		 * Bit value 1 selects the clock. For example, mask 1 discards timeMillis and mask 0 keeps
		 * it.
		 */
		public ShowEmptyEvent(long timeMillis, int defaultsMask) {
			super(null);
			if ((defaultsMask & 1) != 0) {
				timeMillis = System.currentTimeMillis();
			}

			this.time = timeMillis;
		}

		/**
		 * Passes mask 1, so the 0L is discarded and the event carries its creation time.
		 */
		public ShowEmptyEvent() {
			this(0L, 1);
		}

		public String toString() {
			StringBuilder builder = new StringBuilder("ShowEmptyEvent(time=");
			builder.append(this.time);
			builder.append(')');
			return builder.toString();
		}

		public int hashCode() {
			long timeValue = this.time;
			// Folds the 64-bit time into an int by XOR-ing its high and low halves. For example,
			// time 5 gives 5.
			int hash = (int) (timeValue ^ timeValue >>> 32);
			return hash;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ShowEmptyEvent)) {
				return false;
			} else {
				ShowEmptyEvent event = (ShowEmptyEvent) other;

				// Equality depends on time alone, so two empty events are equal only if they were
				// stamped with the same millisecond.
				if (this.time != event.time) {
					return false;
				} else return true;
			}
		}
	}

	public static final class ShowErrorEvent extends MineDownEvent {
		public final boolean isFirst;
		public final long time;

		public ShowErrorEvent(boolean isFirst, long timeMillis, int defaultsMask) {
			super(null);
			// Here bit value 2 selects the clock. Mask 2 or 3 overrides timeMillis, while mask 1
			// keeps it.
			if ((defaultsMask & 2) != 0) {
				timeMillis = System.currentTimeMillis();
			}

			this.isFirst = isFirst;
			this.time = timeMillis;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder("ShowErrorEvent(isFirst=");
			builder.append(this.isFirst);
			builder.append(", time=");
			builder.append(this.time);
			builder.append(')');
			return builder.toString();
		}

		@Override
		public int hashCode() {
			boolean first = this.isFirst;
			int firstHash = 1;

			if (!first) {
				firstHash = 0;
			}
			long timeValue = this.time;

			// True counts as 1 and false as 0, combined with the time hash. For example, isFirst
			// true and time 5 give 1*31+5 = 36.
			return firstHash * 31 + (int) (timeValue ^ timeValue >>> 32);
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ShowErrorEvent)) {
				return false;
			} else {
				ShowErrorEvent event = (ShowErrorEvent) other;

				// Both the flag and the time must match for two error events to be equal.
				if (this.isFirst != event.isFirst) {
					return false;
				} else {

					if (this.time != event.time) {
						return false;
					} else return true;
				}
			}
		}
	}

	public static final class ShowFirstPageDataEvent extends MineDownEvent {
		public final boolean hadNext;
		public final List<WallpaperBean> list;
		public final long time;

		public ShowFirstPageDataEvent(List list, boolean hadNext, long timeMillis, int defaultsMask) {
			super(null);
			// Bit value 4 selects the clock for this event.
			if ((defaultsMask & 4) != 0) {
				timeMillis = System.currentTimeMillis();
			}
			this.list = list;
			this.hadNext = hadNext;
			this.time = timeMillis;
		}

		public String toString() {
			StringBuilder builder = new StringBuilder("ShowFirstPageDataEvent(list=");
			builder.append(this.list);
			builder.append(", hadNext=");
			builder.append(this.hadNext);
			builder.append(", time=");
			builder.append(this.time);
			builder.append(')');
			return builder.toString();
		}

		public int hashCode() {
			// The list must be non-null here, since a null list throws NullPointerException.
			int listHash = this.list.hashCode();
			int hadNextHash = this.hadNext ? 1 : 0;
			long timeValue = this.time;

			// For example, list hash 2, hadNext true and time 3 give (2*31+1)*31+3 = 1956.
			return (listHash * 31 + hadNextHash) * 31 + (int) (timeValue ^ timeValue >>> 32);
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ShowFirstPageDataEvent)) {
				return false;
			} else {
				ShowFirstPageDataEvent event = (ShowFirstPageDataEvent) other;

				// Intrinsics.areEqual treats two nulls as equal and otherwise calls List.equals.
				// As a result, lists holding equal elements in the same order match.
				if (!Intrinsics.areEqual(this.list, event.list)) {
					return false;
				} else {

					if (this.hadNext != event.hadNext) {
						return false;
					} else {

						if (this.time != event.time) {
							return false;
						} else return true;
					}
				}
			}
		}
	}

	public static final class ShowLoadMoreDataEvent extends MineDownEvent {
		public final boolean hadNext;
		public final List<WallpaperBean> list;
		public final long time;

		public ShowLoadMoreDataEvent(List list, boolean hadNext, long timeMillis, int defaultsMask) {
			super(null);
			// This event uses the same bit value, 4, as ShowFirstPageDataEvent to select the
			// clock.
			if ((defaultsMask & 4) != 0) {
				timeMillis = System.currentTimeMillis();
			}
			this.list = list;
			this.hadNext = hadNext;
			this.time = timeMillis;
		}

		public String toString() {
			StringBuilder builder = new StringBuilder("ShowLoadMoreDataEvent(list=");
			builder.append(this.list);
			builder.append(", hadNext=");
			builder.append(this.hadNext);
			builder.append(", time=");
			builder.append(this.time);
			builder.append(')');
			return builder.toString();
		}

		public int hashCode() {
			int listHash = this.list.hashCode();
			int hadNextHash = this.hadNext ? 1 : 0;
			long timeValue = this.time;

			return (listHash * 31 + hadNextHash) * 31 + (int) (timeValue ^ timeValue >>> 32);
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ShowLoadMoreDataEvent)) {
				return false;
			} else {
				ShowLoadMoreDataEvent event = (ShowLoadMoreDataEvent) other;

				// The lists are compared first, then hadNext, then time, and any difference ends
				// the check with false.
				if (!Intrinsics.areEqual(this.list, event.list)) {
					return false;
				} else {

					if (this.hadNext != event.hadNext) {
						return false;
					} else {

						if (this.time != event.time) {
							return false;
						} else return true;
					}
				}
			}
		}
	}
}
