/*
 * Serializer that can also process an object with a given continuation.
 */
package app.core;

public interface ProcessorStep extends Serializer {
    Object process(Object obj, Continuation continuation);

}
