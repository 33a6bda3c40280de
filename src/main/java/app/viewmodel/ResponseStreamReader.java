/*
 * Reads a Retrofit response body as a stream into a list on a coroutine, using FloatUtils.readAll.
 * A null body, or any exception while reading, yields an empty list instead of failing the
 * coroutine.
 */
package app.viewmodel;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.FloatUtils;

public final class ResponseStreamReader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Response response;

   public ResponseStreamReader(Response response, Continuation continuation) {
      super(2, continuation);
      this.response = response;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a fresh instance that holds the same response.
      return new ResponseStreamReader(this.response, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ResponseStreamReader) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Starts empty and is replaced only when readAll returns, so a read that throws still
      // returns this empty list.
      ArrayList list = new ArrayList();
      Response response = this.response;
      if (response.body() != null) {
         try {
            Object body = response.body();
            list = FloatUtils.readAll(((ResponseBody) body).byteStream());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return list;
   }
}
