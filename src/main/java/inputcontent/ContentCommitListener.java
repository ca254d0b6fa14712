package inputcontent;

/**
 * Receives the content that an input method commits through ContentAwareInputConnection.
 * MultiCallback is its one implementation: it hands the content to its view's
 * performReceiveContent.
 */
public interface ContentCommitListener {
}
