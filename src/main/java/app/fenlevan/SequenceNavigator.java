/*
 * Walks a list of steps one at a time and reports progress to an optional listener. setItems
 * resets the position, moves to the first step and then calls onReady. stepCurrent either steps
 * the current item or, once that item is done, moves to the next one. dispatchEvent hands an event
 * to the current step. When the iterator runs out, onCompleted receives the results of every item
 * in the list.
 */
package app.fenlevan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ml.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import xl.Intrinsics;

public class SequenceNavigator<Q, R, T extends SequenceNavigator.SequenceStep<? extends Q, ? extends R>> {
   /**
    * Position of current in items; -1 means no item has been taken yet.
    */
   private int index;
   private Iterator<? extends T> iterator;
   private List<? extends T> items;
   private SequenceListener<Q, R, T> listener;
   private T current;

   public SequenceNavigator() {
      super();
      this.index = -1;
      this.items = CollectionsKt.f();
   }

   /**
    * Example with items A and B: the first call, from setItems, makes index 0 and current A. Once
    * A is done, stepCurrent calls this again, giving index 1 and B. Once B is done, the iterator
    * is exhausted and onCompleted gets [A result, B result]. current still holds B, so each
    * further stepCurrent call reports completion again.
    */
   private final void advance() {
      if (!this.isExhausted()) {
         this.index++;
         Iterator<? extends T> iterator = this.iterator;
         T next = iterator != null ? iterator.next() : null;
         this.current = next;
         if (next != null) {
            SequenceListener<Q, R, T> listener = this.listener;
            if (listener != null) {
               listener.onItemChanged(next, this.index);
            }
         }
      } else {
         SequenceListener<Q, R, T> listener = this.listener;
         if (listener != null) {
            listener.onCompleted(this.collectResults());
         }
      }
   }

   /**
    * Reads getResult from every item in the list, in list order, including items not yet visited.
    */
   public final List<R> collectResults() {
      List<? extends T> items = this.items;
      ArrayList<R> results = new ArrayList<>(CollectionsKt.l(items, 10));

      for (T item : items) {
         results.add(item.getResult());
      }

      return results;
   }

   protected final List<T> getItems() {
      return (List<T>) this.items;
   }

   /**
    * Returns false before setItems has ever run, because there is no iterator yet.
    */
   public final boolean isExhausted() {
      Iterator<? extends T> iterator = this.iterator;
      return iterator != null && !iterator.hasNext();
   }

   /**
    * Does nothing until some item is current.
    */
   public final void stepCurrent() {
      T current = this.current;
      if (current == null) return;
      Intrinsics.d(current);
      if (current.isDone()) {
         this.advance();
      } else {
         T step = this.current;
         Intrinsics.d(step);
         step.step();
         SequenceListener<Q, R, T> listener = this.listener;
         if (listener != null) {
            T changed = this.current;
            Intrinsics.d(changed);
            listener.onItemChanged(changed, this.index);
         }
      }
   }

   public final void dispatchEvent(Object event) {
      Intrinsics.g(event, "event");
      T current = this.current;
      if (current != null) {
         current.handleEvent(event);
         SequenceListener<Q, R, T> listener = this.listener;
         if (listener != null) {
            listener.onItemChanged(current, this.index);
         }
      }
   }

   public final void setListener(SequenceListener<Q, R, T> listener) {
      this.listener = listener;
   }

   /**
    * For an empty list, advance finds the iterator exhausted at once, so onCompleted with an empty
    * result list fires before onReady. Otherwise the listener sees onItemChanged for index 0
    * before onReady.
    */
   protected final void setItems(List<? extends T> list) {
      Intrinsics.g(list, "list");
      this.items = list;
      this.index = -1;
      this.iterator = list.iterator();
      this.advance();
      SequenceListener<Q, R, T> listener = this.listener;
      if (listener != null) {
         listener.onReady();
      }
   }

   static {
      new SequenceNavigator.NavigatorToken(null);
   }

   public abstract static class SequenceStep<Q, R> {
      public abstract R getResult();

      public abstract boolean isDone();

      public abstract void handleEvent(Object event);

      public abstract void step();
   }

   public interface SequenceListener<Q, R, T extends SequenceNavigator.SequenceStep<? extends Q, ? extends R>> {
      void onReady();

      void onItemChanged(T current, int index);

      void onCompleted(List<? extends R> results);
   }

   public static final class NavigatorToken {
      private NavigatorToken() {
         super();
      }

      public NavigatorToken(DefaultConstructorMarker marker) {
         this();
      }
   }
}
