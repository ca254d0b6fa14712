package k6;

/**
 * Only combines the two parent interfaces and adds no members.
 */
public interface d_2<R> extends a_2<R>, v5.a_2<R> {

}
