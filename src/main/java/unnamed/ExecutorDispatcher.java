/*
 * Adapts a plain Executor to the dispatcher interface. dispatch hands each runnable straight to
 * the executor. When the executor rejects it, the rejection is reported for the given context and
 * the same runnable runs on the shared fallback dispatcher instead. Equality, hashing and toString
 * all follow the wrapped executor instance, and close shuts that executor down when it is an
 * ExecutorService.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends BaseDispatcher implements DispatcherInterface {
   /**
    * Compared by reference in equals, so two dispatchers over one executor count as equal.
    */
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      Method method = Reflection.scheduleMethod;
      ScheduledThreadPoolExecutor scheduledExecutor;
      if (executor instanceof ScheduledThreadPoolExecutor) {
         scheduledExecutor = (ScheduledThreadPoolExecutor) executor;
      } else {
         scheduledExecutor = null;
      }

      // Invoke the optional reflective setter on scheduled executors, ignoring any failure
      try {
         if (scheduledExecutor != null) {
            Method scheduleMethod = Reflection.scheduleMethod;
            if (scheduleMethod != null) {
               scheduleMethod.invoke(scheduledExecutor, true);
            }
         }
      } catch (Throwable ignored) {
      }

   }

   @Override
   public final void dispatch(DispatchContext context, Runnable runnable) {
      try {
         this.executor.execute(runnable);
      } catch (RejectedExecutionException e) {
         // The rejection becomes the cause of a CancellationException before it is reported, and
         // the fallback then runs the task so it is not dropped; any other exception from execute
         // propagates to the caller.
         CancellationException cancellation = new CancellationException("The task was rejected");
         cancellation.initCause(e);
         Exceptions.reportException(context, cancellation);
         SharedDispatchers.fallback.dispatch(context, runnable);
      }

   }

   @Override
   public final void close() {
      ExecutorService service;
      Executor executor = this.executor;
      if (executor instanceof ExecutorService) {
         service = (ExecutorService) executor;
      } else {
         service = null;
      }

      // Executors that are not an ExecutorService are left running.
      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == this.executor) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

}
