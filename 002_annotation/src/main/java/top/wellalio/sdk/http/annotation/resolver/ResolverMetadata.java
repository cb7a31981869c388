package top.wellalio.sdk.http.annotation.resolver;

import javax.annotation.processing.ProcessingEnvironment;

/**
 * Holds the environment the processor was initialised with.
 */
public class ResolverMetadata {

    private final ProcessingEnvironment processingEnvironment;

    /**
     * Keeps the processing environment.
     */
    public ResolverMetadata(ProcessingEnvironment processingEnvironment) {
        this.processingEnvironment = processingEnvironment;
    }

    /**
     * Gets the processing environment.
     */
    public ProcessingEnvironment getProcessingEnvironment() {
        return processingEnvironment;
    }
}
