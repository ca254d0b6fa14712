/*
 * Event types for the detail screen's wallpaper list: an initial load with its target and flags, a
 * further page, and a load-more error. Each subclass is a value type with field-wise equals,
 * hashCode and toString. The two load-more events carry a timestamp, by default the creation time,
 * so two events with the same content still differ.
 */
package app.wallpaper.detail;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShowEvent {
  public ShowEvent() {
    super();
  }
  /**
   * The marker argument is ignored; subclasses pass null to reach this constructor.
   */
  public ShowEvent(DefaultConstructorMarker marker) {
    super();
  }
  
  public final static class ShowInitDataEvent extends ShowEvent {
    
    public final List<Object> list;
    
    public final int target;
    
    public final boolean isLocalData;
    
    public final boolean isHadNext;
    
    public boolean equals(Object other) {
      // Equal only when the other object is the same subclass and all four fields match; the lists
      // are compared null-safely.
      return this==other?true:!(other instanceof ShowInitDataEvent)?false:!Intrinsics.areEqual(this.list, ((ShowInitDataEvent) other).list)?false:!(this.target == ((ShowInitDataEvent) other).target)?false:!(this.isLocalData == ((ShowInitDataEvent) other).isLocalData)?false:!(this.isHadNext == ((ShowInitDataEvent) other).isHadNext)?false:true;
    }
    
    public int hashCode() {
      // This requires a non-null list, because hashCode is called on it directly.
      int result = this.list.hashCode();
      int targetValue = this.target;
      int localFlag = this.isLocalData ? 1 : 0;
      int nextFlag = this.isHadNext ? 1 : 0;
      // Fields are folded with the multiplier 31. Example: list hash 1, target 2, local true, next
      // false gives ((31+2)*31+1)*31+0 = 31744.
      return ((result * 31 + targetValue) * 31 + localFlag) * 31 + nextFlag;
    }

    public String toString() {
      return "ShowInitDataEvent(list=" + this.list + ", target=" + this.target + ", isLocalData=" + this.isLocalData + ", isHadNext=" + this.isHadNext + ')';
    }
    
    public ShowInitDataEvent(List<Object> list, int target, boolean isLocalData, boolean isHadNext) {
      super(null);
      this.list = list;
      this.target = target;
      this.isLocalData = isLocalData;
      this.isHadNext = isHadNext;
    }

  }
  
  public final static  class ShowLoadMoreDataEvent extends ShowEvent {
    public final List<Object> list;
    
    public final boolean isHadNext;
    
    public final long time;

    public boolean equals(Object other) {
      return this==other?true:!(other instanceof ShowLoadMoreDataEvent)?false:!Intrinsics.areEqual(this.list, ((ShowLoadMoreDataEvent) other).list)?false:!(this.isHadNext == ((ShowLoadMoreDataEvent) other).isHadNext)?false:this.time == ((ShowLoadMoreDataEvent) other).time;
    }
    
    public int hashCode() {
      int result = this.list.hashCode();
      int nextFlag = this.isHadNext ? 1 : 0;
      // The long time is folded into an int by XORing its high and low 32-bit halves.
      return ((result * 31+ nextFlag)* 31)+ (int)(this.time ^ this.time >>> 32);
    }

    public String toString() {
      return "ShowLoadMoreDataEvent(list=" + this.list + ", isHadNext=" + this.isHadNext + ", time=" + this.time + ')';
    }

    /**
     * Always stamped with the current time, so each new page event differs from the last.
     */
    public ShowLoadMoreDataEvent(List list, boolean isHadNext) {
      this(list, isHadNext, 0L, 4);
    }

    // Bit 4 of the mask means "use the current time".
    public ShowLoadMoreDataEvent(List list, boolean isHadNext, long time, int mask) {
      super(null);
      this.list = list;
      this.isHadNext = isHadNext;
      // Mask 5 also has bit 4 set, so a passed time is ignored; mask 0 keeps the given time.
      this.time = (mask & 4) != 0 ? System.currentTimeMillis() : time;
    }
  }

  public final static class ShowLoadMoreErrorEvent extends ShowEvent {
    
    public final long time;
  
    public boolean equals(Object other) {
      return this==other?true:!(other instanceof ShowLoadMoreErrorEvent)?false:this.time == ((ShowLoadMoreErrorEvent) other).time;
    }
    public int hashCode() {
       return (int)(this.time ^ this.time >>> 32);
    }
   
    public String toString() {
      return "ShowLoadMoreErrorEvent(time=" + this.time + ')';
    }

    // Bit 1 of the mask means "use the current time".
    public ShowLoadMoreErrorEvent(long time, int mask) {
      super(null);
      // With mask 0 the given time is kept, so two error events built with equal times compare
      // equal.
      this.time = (mask & 1) != 0 ? System.currentTimeMillis() : time;
    }
    
    public ShowLoadMoreErrorEvent() {
      // The default error event is stamped with the current time; two made in the same millisecond
      // are equal.
      this(0L, 1);
    }
  }
  
}
