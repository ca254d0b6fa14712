/*
 * A refresh header that can also be told whether more data remains.
 */
package app.refresh;

public interface RefreshFinishHeader extends RefreshInternal {

    boolean setNoMoreData(boolean noMoreData);
}
