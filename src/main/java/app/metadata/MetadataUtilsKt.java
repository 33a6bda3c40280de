/*
 * Helpers that test FunctionDescriptor objects by their flags and parameters, and that pick one
 * descriptor out of a list. isSimpleFunction rejects any function flagged operator, infix, inline,
 * abstract or suspend. It then checks each parameter's kind field and whether its Java type can be
 * assigned to one of the two annotation classes held in static fields, and it also looks at the
 * reflected Method when x7.a_2.R returns one. isParameterOfType is the shared type test, and
 * isAnnotatedParameter binds it to JvmNameAnnotation.
 */
package app.metadata;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import ga.ErrorHandler;
import ma.FunctionDescriptor;
import ma.ValueParameter;

import pa.ParameterDescriptorImpl;

import app.network.ValueTransform;

import v6.ReflectionAnnotation;

import w9.CollectionsUtils;

import y9.FunctionFilter;

import v6.JvmNameAnnotation;

public abstract class MetadataUtilsKt {

    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
    public static final Class<ReflectionAnnotation> metadataClass = ReflectionAnnotation.class;
    public static final Class<JvmNameAnnotation> annotationClass = JvmNameAnnotation.class;

    /**
     * Orders the list with a FunctionFilter built from the primary, secondary and tertiary
     * selectors, in that order, and returns the first element of the sorted result cast to
     * FunctionDescriptor.
     */
    public static final FunctionDescriptor findFirstMatching(ArrayList list) {
        ErrorHandler[] selectors = {ValueTransform.primarySelector, ValueTransform.secondarySelector, ValueTransform.tertiarySelector};
        return (FunctionDescriptor) CollectionsUtils.first(
                CollectionsUtils.sortedWith(list, new FunctionFilter(selectors)));
    }

    public static final boolean isSimpleFunction(FunctionDescriptor function) {
        if (!function.isOperator() && !function.isInfix() && !function.isInline() && !function.isAbstract() && !function.isSuspend()) {
            Iterable<ValueParameter> parameters = function.getParameters();
            // Only a single parameter of kind 2 is taken; none or several give null
            ValueParameter valueParameter = null;
            boolean found = false;
            boolean multiple = false;
            // For example, kinds [0, 2, 2] stop the scan at the second kind-2 hit and set
            // multiple, so the reset below leaves valueParameter null.
            for (ValueParameter candidate : parameters) {
                if (((ParameterDescriptorImpl) candidate).kind != 2) {
                    continue;
                }
                if (found) {
                    multiple = true;
                    break;
                }
                valueParameter = candidate;
                found = true;
            }
            if (multiple) {
                valueParameter = null;
            }

            // A lone kind-2 parameter must have a Java type assignable to JvmNameAnnotation or
            // ReflectionAnnotation, or the whole function is rejected.
            if (valueParameter != null && !isAnnotatedParameter(valueParameter) && !isParameterOfType(valueParameter, metadataClass)) {
                return false;
            }
            Method method = x7.a_2.R(function);
            if (method != null) {
                if (method.isSynthetic()) {
                    return false;
                }
                if (Modifier.isStatic(method.getModifiers()) && function.getParameters().isEmpty()) {
                    return false;
                }
            }
            Iterable<ValueParameter> parameters2 = function.getParameters();
            if ((parameters2 instanceof Collection) && ((Collection<?>) parameters2).isEmpty()) {
                return true;
            }

            for (ValueParameter parameter : parameters2) {
                ParameterDescriptorImpl descriptor = (ParameterDescriptorImpl) parameter;
                // A parameter passes if its type is assignable to either annotation class, its
                // kind is 1, or it is optional; one failure rejects the function, and an empty
                // parameter list is accepted.
                if (!isAnnotatedParameter(parameter) && !isParameterOfType(parameter, metadataClass) && descriptor.kind != 1 && !descriptor.isOptional()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final boolean isAnnotatedParameter(ValueParameter parameter) {
        return isParameterOfType(parameter, annotationClass);
    }

    public static final boolean isParameterOfType(ValueParameter parameter, Class<?> type) {
        // Only a result that is a plain Class is tested, and any other Type gives false; the test
        // accepts the given type itself or any subtype of it.
        Type javaType = x7.a_2.S(((ParameterDescriptorImpl) parameter).getType());
        Class<?> clazz = null;

        if (javaType instanceof Class) {
            clazz = (Class<?>) javaType;
        }
        return (clazz == null ? false : type.isAssignableFrom(clazz));
    }
}
