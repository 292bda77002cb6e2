// Adapts the app's executor factory to UIL's DefaultConfigurationFactory.createExecutor.
package x;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    public static Executor a(int threadPoolSize, int threadPriority, int queueType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, QueueProcessingType.values()[queueType]);
    }
}
