package k6;

/**
 * Only combines the two parent interfaces and adds no members.
 */
public interface d_2<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {

}
