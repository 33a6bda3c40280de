/*
 * Bundles many unrelated zero-argument actions into one class. The integer kind picks a branch in
 * invoke, and first and second hold the two captured values that the branch casts to what it
 * needs. Most kinds compute a value inline. Others forward to a helper (creationExtras,
 * resolveTypeWithAnnotations, getBuiltInDefaultType, buildList, runAction), and each helper
 * repeats the same when on kind. A kind routed to a helper therefore lands in that helper's else
 * unless it has its own branch there, and any kind without a branch in invoke, such as 17, falls
 * through to buildList. The fields never change after construction, so an instance does the same
 * work on every call.
 */
package app.functions

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.analytics.FirebaseAnalytics
import solmenia.app.tvremote.application.RemoteApplication
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.viewmodel.FailureListener
import app.viewmodel.GoogleDriveViewModel
import app.viewmodel.SuccessListener
import app.lambdas.ViewModelCallback

/**
 * A no-argument function whose behaviour is selected by [kind]; [first] and [second]
 * hold the values the selected body works on.
 */
class DelegatingLambda : Lambda<Any?>, () -> Any? {

    /**
     * Chooses the branch in invoke and in every helper; if first or second does not have the type
     * that branch casts to, the call fails with ClassCastException rather than at construction.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(0) {
        // Stores the values without checking that they suit kind.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The context goes into first and the fragment into second, which is the order runAction casts
     * them back in: GoogleDriveFragment for kind 3 and GooglePhotosFragment for the other kinds.
     */
    constructor(fragment: Fragment, context: Context, kind: Int) : super(0) {
        this.kind = kind
        this.second = fragment
        this.first = context
    }

    /**
     * If first holds a producer that returns non-null extras, those extras win. Otherwise kind 2
     * uses the defaults of the ComponentActivity in second, and other kinds resolve the lazy owner
     * in second.
     */
    fun creationExtras(): CreationExtras {
        when (kind) {
            2 -> {
                val extrasProducer = first as (() -> Any?)?
                if (extrasProducer != null) {
                    val extras = extrasProducer.invoke() as CreationExtras?
                    if (extras != null) {
                        return extras
                    }
                }
                // Reached when first is null or its producer returned null.
                return (second as ComponentActivity).defaultViewModelCreationExtras
            }
            else -> {
                val extrasProducer = first as (() -> Any?)?
                if (extrasProducer != null) {
                    val extras = extrasProducer.invoke() as CreationExtras?
                    if (extras != null) {
                        return extras
                    }
                }
                // Reading value creates the owner if the lazy has not run yet.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                // An owner that is not a HasDefaultViewModelProviderFactory gets
                // CreationExtras.Empty, never null.
                return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }

    /**
     * Both branches take a context from first and pass the resolved value of its lazy d, together
     * with the annotations, to b on the q of its a. Kind 19 reads the annotations property of the
     * object in second, while other kinds use second itself as the annotations.
     */
    fun resolveTypeWithAnnotations(): db.a0_2 {
        when (kind) {
            19 -> {
                val context = first as e1.c0_2
                val annotations = (second as va.h_2).annotations
                return (context.a as gb.a_2).q.b((context.d as Lazy<*>).value as db.a0_2, annotations)
            }
            else -> {
                val context = first as e1.c0_2
                val annotations = second as wa.h_2
                return (context.a as gb.a_2).q.b((context.d as Lazy<*>).value as db.a0_2, annotations)
            }
        }
    }

    /**
     * Each branch ends by calling l on the object it built. Kind 15 builds from the module of the
     * customizer in first plus the value in second; other kinds go through the context's d().i().j
     * chain with the a of second.
     */
    fun getBuiltInDefaultType(): kc.e0_2 {
        return when (kind) {
            15 -> {
                val customizer = first as ua.p_2
                val module = customizer.f().a
                y7.b_2.p(module, ua.f_2.h, m2.i_2(second as jc.t_2, customizer.f().a)).l()
            }
            else -> (first as e1.c0_2).d().i().j((second as eb.b_2).a).l()
        }
    }

    /**
     * Returns a list for kinds 11, 23 and 24 and for every kind that has no branch of its own in
     * invoke.
     */
    fun buildList(): List<*> {
        return when (kind) {
            11 -> {
                val type = first as pa.n1_2
                val arguments = type.a.x0()
                // With no type arguments, the lazy is never created and the result is an empty
                // list.
                if (arguments.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    // In PUBLICATION mode concurrent first reads may each run the initializer, but
                    // all of them get the first stored result, and every index below shares that
                    // one lazy.
                    val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, pa.m1_2(type, 0))
                    val computeJavaType = second as (() -> Any?)?
                    (arguments as Iterable<*>).mapIndexed { index, argument ->
                        val projection = argument as kc.c1_2
                        // Projections for which c() is true become the shared constant ma.w_2.c
                        // instead of a new object.
                        if (projection.c()) {
                            ma.w_2.c
                        } else {
                            val argumentType: kc.z_2 = projection.type
                            // When second holds no producer the Java type stays null; otherwise
                            // each index gets a pa.l1_2 that captures that index and the shared
                            // lazy.
                            val javaType = if (computeJavaType == null) null else pa.l1_2(type, index, parameterizedTypeArguments)
                            val argumentKType = pa.n1_2(argumentType, javaType)
                            // Projection kinds in order: invariant, in, out.
                            when (projection.b().ordinal) {
                                // The code passed is the ordinal plus one, so invariant maps to 1,
                                // in to 2 and out to 3.
                                0 -> ma.w_2(1, argumentKType)
                                1 -> ma.w_2(2, argumentKType)
                                2 -> ma.w_2(3, argumentKType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            23 -> {
                val owner = (first as gc.k0_2).a
                owner.a.e.f(second as ob.q0_2, owner.b)
            }
            24 -> {
                val constructor = first as ic.k_2
                (constructor.q.a.e.k(constructor.S, second as ob.t_2) as Iterable<*>).toList()
            }
            25 -> {
                first as kc.f_2
                (second as kc.j_2).k()
                throw NullPointerException()
            }
            else -> {
                // A null value counts as an empty list. Otherwise each element goes through E0
                // with the substitutor in second, keeping both order and size.
                val value = (first as lc.k_2).e.value as List<*>?
                val types: Iterable<*> = value ?: emptyList<Any?>()
                val substitutor = second as lc.i_2
                types.map { (it as kc.m1_2).E0(substitutor) }
            }
        }
    }

    /**
     * Branches that return Unit call runAction purely for its side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val applicationContext = first as Context
                val name = (second as PreferencesStoreDelegate).name
                // For example, the name settings gives filesDir/datastore/settings.preferences_pb
                // under the application context's files directory.
                val fileName = name + ".preferences_pb"
                File(applicationContext.applicationContext.filesDir, "datastore/" + fileName)
            }
            1 -> {
                runAction()
                Unit
            }
            2 -> creationExtras()
            3 -> {
                runAction()
                Unit
            }
            4 -> {
                runAction()
                Unit
            }
            5 -> creationExtras()
            6 -> {
                // The owner's default factory is preferred; the fragment in first supplies its own
                // only when the owner offers none.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                val factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
                factory ?: (first as Fragment).defaultViewModelProviderFactory
            }
            7 -> {
                // The flag is read on every call, so setting it after construction makes every
                // later call fail before any file is opened.
                if ((first as Ref.BooleanRef).element) {
                    throw IllegalStateException("Already disposed")
                }
                // Every call opens a new stream on the file in second and passes it, together with
                // the pool from u7.b_2.i.a(), to w7.c_2.
                val stream = FileInputStream(second as File)
                val pool = u7.b_2.i.a()
                w7.c_2(stream, pool)
            }
            8 -> {
                val call = first as h7.m_2
                val extraParameters: m7.n_2 = second as y6.z_2
                val builder = y6.a0_2()
                val parameters: m7.n_2 = call.a.parameters
                // The call's own parameters go into the builder, tagged 0, before the extra ones
                // from second, tagged 1.
                parameters.c(m7.o_2(builder, 0))
                extraParameters.c(m7.o_2(builder, 1))
                builder.f()
            }
            9 -> {
                val values = second as Map<String, Any?>
                // With c set, the values are copied into an m7.c_2; otherwise toMap makes a copy.
                // Either way the result is never the map in second itself.
                if ((first as m7.q_2).c) {
                    val map = m7.c_2<Any?>()
                    map.putAll(values)
                    map
                } else {
                    values.toMap()
                }
            }
            10 -> {
                val owner = first as pa.g0_2
                val container = owner.g
                val name = second as String
                val signature = owner.i
                // The JVM constructor name <init> takes every member from n(), and any other name
                // is looked up through o.
                val members: Iterable<*> = if (name == "<init>") {
                    (container.n() as Iterable<*>).toList()
                } else {
                    container.o(tb.f_2.e(name))
                }
                val matching = ArrayList<Any?>()
                for (member in members) {
                    // Keeps only the members whose computed signature string equals the owner's i
                    // exactly.
                    if (pa.w1_2.c(member as va.v_2).a() == signature) {
                        matching.add(member)
                    }
                }
                // Zero matches and more than one match both fail, so a duplicated signature is
                // reported the same way as a missing one. The message lists each member on its own
                // line, or says no members were found.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = pa.b_2.j)
                    val message = "Function '" + name + "' (JVM signature: " + signature + ") not resolved in " +
                        container + ':' +
                        (if (allMembers.length == 0) " no members found" else "\n" + allMembers)
                    throw v9.f_2(message, 2)
                }
                matching.single() as va.v_2
            }
            11 -> buildList()
            12 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                // For a class com.example.Ann this yields @com.example.Ann followed by the
                // entries, joined with ", " inside parentheses and each formatted by pa.b_2.s.
                buildString {
                    append('@')
                    append(annotationClass.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = pa.b_2.s)
                }
            }
            13 -> {
                val factory = first as ua.f_2
                val module = factory.a
                // The containing declaration is found by passing the module to the function held
                // in b.
                val containingDeclaration = factory.b.invoke(module) as va.l_2
                val supertypes = listOf(module.i().f())
                val storageManager = second as jc.t_2
                val descriptor = ya.n_2(containingDeclaration, ua.f_2.g, va.z_2.ABSTRACT, 2, supertypes, storageManager)
                // x0 receives a ua.a_2 built from the descriptor itself, so the descriptor must be
                // created before x0 runs and is returned only afterwards.
                descriptor.x0(ua.a_2(storageManager, descriptor), emptySet<Any?>(), null)
                descriptor
            }
            14 -> {
                val builtIns: sa.k_2 = first as ua.i_2
                val builtInsModule = builtIns.l()
                ua.p_2(builtInsModule, second as jc.t_2, i6.d_2(builtIns, 16))
            }
            15 -> getBuiltInDefaultType()
            16 -> {
                val descriptor = first as hb.i_2
                val classDescriptor = second as va.g_2
                val context = descriptor.p
                val components = context.a as gb.a_2
                // The new gb.a_2 built from the existing components is wrapped in a new context
                // that keeps the old b and c, so the new hb.i_2 gets its own component object.
                val copiedComponents = gb.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w,
                )
                val copiedContext = e1.c0_2(copiedComponents, context.b as gb.g_2, context.c as Lazy<*>)
                val containingDeclaration = descriptor.j_4()
                hb.i_2(copiedContext, containingDeclaration, descriptor.k, classDescriptor)
            }
            18 -> getBuiltInDefaultType()
            19 -> resolveTypeWithAnnotations()
            20 -> resolveTypeWithAnnotations()
            21 -> hb.q_2((first as gb.d_2).a, second as bb.a0_2)
            22 -> {
                ((first as e1.c0_2).a as gb.a_2).b
                (second as hb.v_2).o.f
                // No known class names for the package.
                null
            }
            23 -> buildList()
            24 -> buildList()
            25 -> buildList()
            26 -> (first as lc.i_2).a((second as kc.b0_2).c.invoke() as nc.f_2)
            else -> buildList()
        }
    }

    /**
     * Kind 1 passes every entry of the state's list to c. Kind 3 logs an analytics event and signs
     * the drive view model out. Every other kind calls logOut on the photos fragment's view model.
     */
    fun runAction() {
        when (kind) {
            1 -> {
                val state = second as e1.n_2
                // The list is read once before the loop starts, and c then runs for each entry in
                // list order.
                for (entry in state.f.value as Iterable<e1.j_2>) {
                    state.c(entry)
                }
            }
            3 -> {
                val fragment = second as GoogleDriveFragment
                val viewModel: GoogleDriveViewModel = fragment.viewModel
                val context = first as Context
                // Firebase caps event names at 40 characters; this name has 19, so the substring
                // keeps all of it.
                val eventName = "zz_gg_drive_log_out".substring(0, Math.min(40, 19))
                val bundle = Bundle()
                // The !! throws if the application instance has not been set.
                val analytics: FirebaseAnalytics = RemoteApplication.instance!!.firebaseAnalytics
                analytics.logEvent(eventName, bundle)
                // The job, if any, is cancelled before sign-out starts. If the sign-in client is
                // null, sign-out is skipped and neither listener is attached.
                viewModel.job?.cancel(null)
                viewModel.googleSignInClient?.signOut()
                    ?.addOnSuccessListener(SuccessListener(1, ViewModelCallback(viewModel, 13)))
                    ?.addOnFailureListener(FailureListener(context, 0))
                // The delayed post runs on the main thread after 200 ms, whether or not sign-out
                // has finished by then.
                Handler(Looper.getMainLooper()).postDelayed(androidx.activity.b_2(fragment, 23), 200L)
            }
            else -> {
                val fragment = second as GooglePhotosFragment
                // The context passed to logOut is the one from first, as stored by the fragment
                // constructor.
                fragment.viewModel.logOut(first as Context)
            }
        }
    }
}
