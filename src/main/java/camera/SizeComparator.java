/*
 * Orders CameraSize values by their policy score against a fixed target, so a sort puts the
 * best-scoring size first.
 */
package camera;

import java.util.Comparator;

import geometry.CameraSize;

public final class SizeComparator implements Comparator {
    public final SizePolicy policy;
    public final CameraSize target;

    public SizeComparator(SizePolicy policy, CameraSize target) {
        this.policy = policy;
        this.target = target;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Because the Comparator is raw, a non-CameraSize element throws ClassCastException. Each
        // comparison scores both sizes again.
        CameraSize cs1 = (CameraSize) o1;
        CameraSize cs2 = (CameraSize) o2;
        float score1 = policy.computeScore(cs1, target);
        float score2 = policy.computeScore(cs2, target);

        // higher score sorts first
        return Float.compare(score2, score1);
    }
}
