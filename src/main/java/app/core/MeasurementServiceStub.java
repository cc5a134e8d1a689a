/*
 * Unpacks incoming Binder transactions for a measurement service interface and forwards each one
 * to a handler method that a concrete subclass supplies. The constructor passes the interface
 * descriptor to BinderStub. dispatchTransaction switches on the transaction code, reads that
 * call's arguments from the data parcel in a fixed order, checks the parcel through ParcelCodec
 * and invokes the handler, then writes a no-exception header and any result to the reply parcel.
 * Callback binders in codes 29 and 31 are turned into local objects or proxies before the call.
 * Codes the switch does not list return false instead of being handled.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

/**
 * Abstract because none of the handler methods it calls are defined here; subclasses implement
 * them and inherit the fixed marshalling.
 */
public abstract class MeasurementServiceStub extends BinderStub implements MeasurementServiceApi {
   public MeasurementServiceStub() {
      // Client and server must use this exact descriptor string, since it names the interface both
      // sides agree on.
      super("com.google.android.gms.measurement.internal.IMeasurementService");
   }

   /**
    * Parcel reads are positional, so each case must read its arguments in exactly the order the
    * caller wrote them; swapping two reads would hand one argument's bytes to another. Declared
    * final so subclasses cannot change the wire format.
    */
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Both callbacks start null and stay null when the caller sends a null binder, so
      // uploadBatches and getTriggerUris may receive null.
      TriggerUrisCallback triggerUrisCallback = null;
      UploadBatchesCallback uploadBatchesCallback = null;
      switch (code) {
         case 1: {
            zzbg event = (zzbg)ParcelCodec.createParcelable(data, zzbg.CREATOR);
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            // Every case calls this after its last read and before the handler, so whatever
            // ParcelCodec checks on the remaining data happens before any handler side effect.
            ParcelCodec.enforceNoDataAvail(data);
            this.logEvent(event, app);
            // The no-exception header goes first because the reading side checks for an exception
            // before reading any result; a result written earlier would be misread as the header.
            reply.writeNoException();
            break;
         }
         case 2: {
            zzpl property = (zzpl)ParcelCodec.createParcelable(data, zzpl.CREATOR);
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.setUserProperty(property, app);
            reply.writeNoException();
            break;
         }
         case 4: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.onAppLaunch(app);
            reply.writeNoException();
            break;
         }
         case 5: {
            zzbg event = (zzbg)ParcelCodec.createParcelable(data, zzbg.CREATOR);
            // readString may return null, and such values pass straight to the handler unchecked.
            String first = data.readString();
            String second = data.readString();
            ParcelCodec.enforceNoDataAvail(data);
            this.logEventForPackage(event, first, second);
            reply.writeNoException();
            break;
         }
         case 6: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.notifyAppMetadata(app);
            reply.writeNoException();
            break;
         }
         case 7: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            // The boolean is read through ParcelCodec rather than directly from Parcel, so its
            // wire form is whatever that helper expects.
            boolean flag = ParcelCodec.readBoolean(data);
            ParcelCodec.enforceNoDataAvail(data);
            List result = this.getUserProperties(app, flag);
            reply.writeNoException();
            // writeTypedList writes the element count and then each element, and writes -1 for a
            // null list, so a handler may return null here.
            reply.writeTypedList(result);
            break;
         }
         case 9: {
            zzbg event = (zzbg)ParcelCodec.createParcelable(data, zzbg.CREATOR);
            String first = data.readString();
            ParcelCodec.enforceNoDataAvail(data);
            byte[] bytes = this.logEventAndBundle(event, first);
            reply.writeNoException();
            // A null byte array is written as length -1, which the reader turns back into null.
            reply.writeByteArray(bytes);
            break;
         }
         case 10: {
            // Code 10 carries no app object: a long followed by three strings, read in that order.
            long value = data.readLong();
            String first = data.readString();
            String second = data.readString();
            String third = data.readString();
            ParcelCodec.enforceNoDataAvail(data);
            this.setCurrentScreen(value, first, second, third);
            reply.writeNoException();
            break;
         }
         case 11: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            String result = this.getAppInstanceId(app);
            reply.writeNoException();
            reply.writeString(result);
            break;
         }
         case 12: {
            zzah property = (zzah)ParcelCodec.createParcelable(data, zzah.CREATOR);
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.setConditionalProperty(property, app);
            reply.writeNoException();
            break;
         }
         case 13: {
            zzah property = (zzah)ParcelCodec.createParcelable(data, zzah.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.setConditionalPropertyForPackage(property);
            reply.writeNoException();
            break;
         }
         case 14: {
            String first = data.readString();
            String second = data.readString();
            boolean flag = ParcelCodec.readBoolean(data);
            // Unlike most cases, the app object comes after the scalar arguments here, so this
            // read must stay last.
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            List result = this.queryUserProperties(first, second, flag, app);
            reply.writeNoException();
            reply.writeTypedList(result);
            break;
         }
         case 15: {
            String first = data.readString();
            String second = data.readString();
            String third = data.readString();
            boolean flag = ParcelCodec.readBoolean(data);
            ParcelCodec.enforceNoDataAvail(data);
            List result = this.queryUserPropertiesForPackage(first, second, third, flag);
            reply.writeNoException();
            reply.writeTypedList(result);
            break;
         }
         case 16: {
            String first = data.readString();
            String second = data.readString();
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            List result = this.queryConditionalProperties(first, second, app);
            reply.writeNoException();
            reply.writeTypedList(result);
            break;
         }
         case 17: {
            String first = data.readString();
            String second = data.readString();
            String third = data.readString();
            ParcelCodec.enforceNoDataAvail(data);
            List result = this.queryConditionalPropertiesForPackage(first, second, third);
            reply.writeNoException();
            reply.writeTypedList(result);
            break;
         }
         case 18: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.resetAnalyticsData(app);
            reply.writeNoException();
            break;
         }
         case 19: {
            Bundle bundle = (Bundle)ParcelCodec.createParcelable(data, Bundle.CREATOR);
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.setDefaultEventParameters(bundle, app);
            reply.writeNoException();
            break;
         }
         case 20: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.updateConsent(app);
            reply.writeNoException();
            break;
         }
         case 21: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            Parcelable result = this.getConsent(app);
            reply.writeNoException();
            // Writes its own presence marker instead of using a helper: 0 for null, or 1 followed
            // by the object written with flag 1, which is
            // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
            if (result == null) {
               reply.writeInt(0);
            } else {
               reply.writeInt(1);
               result.writeToParcel(reply, 1);
            }
            break;
         }
         case 24: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            // Here the app object precedes the Bundle, the opposite of code 19, so the two cases
            // cannot share a reader.
            Bundle bundle = (Bundle)ParcelCodec.createParcelable(data, Bundle.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            List result = this.queryBundleEntries(app, bundle);
            reply.writeNoException();
            reply.writeTypedList(result);
            break;
         }
         case 25: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.syncAppState(app);
            reply.writeNoException();
            break;
         }
         case 26: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.flushAppData(app);
            reply.writeNoException();
            break;
         }
         case 27: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.refreshAppMetadata(app);
            reply.writeNoException();
            break;
         }
         case 29: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            zzoo batches = (zzoo)ParcelCodec.createParcelable(data, zzoo.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
               // Use the local implementation when the binder lives in this process, otherwise wrap it in a proxy.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
               uploadBatchesCallback = local instanceof UploadBatchesCallback ? (UploadBatchesCallback)local : new UploadBatchesCallbackProxy(binder);
            }
            // The check runs only after the binder is consumed, because the binder is the last
            // argument in this transaction.
            ParcelCodec.enforceNoDataAvail(data);
            this.uploadBatches(app, batches, uploadBatchesCallback);
            reply.writeNoException();
            break;
         }
         case 30: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            zzaf settings = (zzaf)ParcelCodec.createParcelable(data, zzaf.CREATOR);
            ParcelCodec.enforceNoDataAvail(data);
            this.applyConsentSettings(app, settings);
            reply.writeNoException();
            break;
         }
         case 31: {
            zzr app = (zzr)ParcelCodec.createParcelable(data, zzr.CREATOR);
            Bundle bundle = (Bundle)ParcelCodec.createParcelable(data, Bundle.CREATOR);
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
               // The descriptor here must match the one the callback's own stub registers; if it
               // differs, the lookup misses and even an in-process callback is wrapped in a proxy.
               IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
               triggerUrisCallback = local instanceof TriggerUrisCallback ? (TriggerUrisCallback)local : new TriggerUrisCallbackProxy(binder);
            }
            ParcelCodec.enforceNoDataAvail(data);
            this.getTriggerUris(app, bundle, triggerUrisCallback);
            reply.writeNoException();
            break;
         }
         default:
            // Returning false reports the code as unhandled; in that case nothing is read from or
            // written to either parcel.
            return false;
      }
      // Reached only through a break, so every listed code reports itself handled even when its
      // handler returned nothing.
      return true;
   }
}
