/*
 * Event types for the collect screen, carrying a first page of wallpapers, a further page, an
 * error or an empty result. Each event stamps itself with the current time in milliseconds unless
 * built with an explicit time. That time takes part in equals and hashCode, so two events with the
 * same list and flag compare unequal unless created in the same millisecond. The four subclasses
 * extend this base through its marker constructor and share no other state.
 */
package app.minecollect;

import com.lemon.wallpaper.bean.WallpaperBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MineCollectEvent {

    public MineCollectEvent() {
    }

    /**
     * Subclasses call this with null; the marker only sets the signature apart from the
     * no-argument constructor.
     */
    public MineCollectEvent(DefaultConstructorMarker marker) {
    }

    /**
     * Carries the first page's list and hadNext flag; equality covers list, flag and time.
     */
    public static final class ShowFirstPageDataEvent extends MineCollectEvent {

        public final List<WallpaperBean> list;

        public final boolean hadNext;

        /**
         * Milliseconds from System.currentTimeMillis, unless an explicit time was passed with the
         * mask bit clear.
         */
        public final long time;

        // Bit 4 of mask means the time defaults to now.
        public ShowFirstPageDataEvent(List list, boolean hadNext) {
            this(list, hadNext, 0L, 4);
        }

        /**
         * component1 and component2 expose the list and flag for destructuring; time has no
         * component accessor.
         */
        public List<WallpaperBean> component1() {
            return this.list;
        }

        public boolean component2() {
            return this.hadNext;
        }

        /**
         * With mask 4 the time argument is ignored, so (list, true, 0, 4) gets the current time;
         * with mask 0, (list, true, 1234, 0) keeps 1234.
         */
        public ShowFirstPageDataEvent(List list, boolean hadNext, long time, int mask) {
            super(null);
            this.list = list;
            this.hadNext = hadNext;
            this.time = (mask & 4) != 0 ? System.currentTimeMillis() : time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowFirstPageDataEvent)) {
                return false;
            } else {
                ShowFirstPageDataEvent event = (ShowFirstPageDataEvent) other;
                // Intrinsics.areEqual compares the lists with equals and treats two nulls as
                // equal.
                if (!Intrinsics.areEqual(this.list, event.list)) {
                    return false;
                } else if (this.hadNext != event.hadNext) {
                    return false;
                } else {
                    return this.time == event.time;
                }
            }
        }

        @Override
        public int hashCode() {
            int listHash = this.list.hashCode();
            int hadNextHash = this.hadNext ? 1 : 0;

            // Combines the parts with 31 as multiplier; time folds its high half into its low
            // half, so time 2^32 + 5 gives (2^32 + 5) ^ 1, which casts to the int 4.
            return (listHash * 31 + hadNextHash) * 31 + (int) (this.time ^ this.time >>> 32);
        }

        @Override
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
    }

    /**
     * Same fields and rules as ShowFirstPageDataEvent, but a separate type, so a load-more event
     * never equals a first-page event with the same data.
     */
    public static final class ShowLoadMoreDataEvent extends MineCollectEvent {

        public final List<WallpaperBean> list;

        public final boolean hadNext;

        public final long time;

        // Bit 4 of mask means the time defaults to now.
        public ShowLoadMoreDataEvent(List list, boolean hadNext) {
            this(list, hadNext, 0L, 4);
        }

        public List<WallpaperBean> component1() {
            return this.list;
        }

        public boolean component2() {
            return this.hadNext;
        }

        /**
         * Same mask rule as the first-page event: bit 4 set means the time argument is replaced by
         * the current time.
         */
        public ShowLoadMoreDataEvent(List list, boolean hadNext, long time, int mask) {
            super(null);
            this.list = list;
            this.hadNext = hadNext;
            this.time = (mask & 4) != 0 ? System.currentTimeMillis() : time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowLoadMoreDataEvent)) {
                return false;
            } else {
                ShowLoadMoreDataEvent event = (ShowLoadMoreDataEvent) other;
                if (!Intrinsics.areEqual(this.list, event.list)) {
                    return false;
                } else if (this.hadNext != event.hadNext) {
                    return false;
                } else {
                    return this.time == event.time;
                }
            }
        }

        @Override
        public int hashCode() {
            int listHash = this.list.hashCode();
            int hadNextHash = this.hadNext ? 1 : 0;

            return (listHash * 31 + hadNextHash) * 31 + (int) (this.time ^ this.time >>> 32);
        }

        @Override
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
    }

    /**
     * Carries only the isFirst flag and a timestamp.
     */
    public static final class ShowErrorEvent extends MineCollectEvent {

        public final boolean isFirst;

        public final long time;

        // Bit 2 of mask means the time defaults to now.
        public ShowErrorEvent(boolean isFirst) {
            this(isFirst, 0L, 2);
        }

        /**
         * Time is the second parameter here, so bit 2 rather than bit 4 selects the current time;
         * mask 0 keeps the passed time.
         */
        public ShowErrorEvent(boolean isFirst, long time, int mask) {
            super(null);
            this.isFirst = isFirst;
            this.time = (mask & 2) != 0 ? System.currentTimeMillis() : time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowErrorEvent)) {
                return false;
            } else {
                ShowErrorEvent event = (ShowErrorEvent) other;
                if (this.isFirst != event.isFirst) {
                    return false;
                } else {
                    return this.time == event.time;
                }
            }
        }

        @Override
        public int hashCode() {
            int isFirstHash = this.isFirst ? 1 : 0;

            // With isFirst true and time 7 the hash is 1 * 31 + 7 = 38.
            return isFirstHash * 31 + (int) (this.time ^ this.time >>> 32);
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
    }

    /**
     * Holds nothing but its timestamp, so two empty events are equal only when their times match.
     */
    public static final class ShowEmptyEvent extends MineCollectEvent {

        public final long time;

        /**
         * Sets the time directly, giving the same result as the two-argument constructor with mask
         * 1.
         */
        public ShowEmptyEvent() {
            super(null);
            this.time = System.currentTimeMillis();
        }

        // Bit 1 of mask means the time defaults to now.
        public ShowEmptyEvent(long time, int mask) {
            super(null);
            this.time = (mask & 1) != 0 ? System.currentTimeMillis() : time;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowEmptyEvent)) {
                return false;
            } else {
                return this.time == ((ShowEmptyEvent) other).time;
            }
        }

        @Override
        public int hashCode() {
            return (int) (this.time ^ this.time >>> 32);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ShowEmptyEvent(time=");
            builder.append(this.time);
            builder.append(')');
            return builder.toString();
        }
    }
}
