/*
 * Serializable subclass of RandomProviders whose constructor ignores its marker argument.
 */
package random.provider;

import java.io.Serializable;

public final class RandomSentinel extends RandomProviders implements Serializable {
    public RandomSentinel(int marker) {
    }
}
