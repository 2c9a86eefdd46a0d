/*
 * ReviewInfoListener calls requestReview only after storing the ReviewInfo in ReviewController.
 */
package review;

/**
 * The activity that launches the review flow once a ReviewInfo is available.
 */
public interface ReviewHost {
    void requestReview();
}
