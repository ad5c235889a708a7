package com.welriria.core.classes

import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException

/**
 * This method is used to continue the chain of a Result
 * In case the function is of success
 * This method is useful when the next function error is of the same generic type
 * @return A result of type C
 */
inline fun <A, C> Result<A>.continueIfSuccess(f: (A) -> Result<C>): Result<C> = when (this) {
    is Result.Success -> f(data)
    is Result.Error -> this
}

/**
 * This method is used to continue the chain of a Result
 * In case the function is a Result.Error
 * This method is useful when the next function result is of the same generic type
 * @return A result of type A
 */
inline fun <A> Result<A>.continueIfError(f: (Exception) -> Result<A>): Result<A> = when (this) {
    is Result.Success -> this
    is Result.Error -> f(exception)
}

/**
 * This method is used to return the action on Error in a Result
 * @return A value of T
 */
inline fun <T> Result<T>.getOrElse(onFailure: (Exception) -> T): T =
    when (this) {
        is Result.Success -> data
        is Result.Error -> onFailure(exception)
    }

/**
 * This method is used to return Result.Success subtype or a default value to Result.Error
 * @return A value of T
 */
fun <T> Result<T>.getOrDefault(defaultValue: T): T =
    when (this) {
        is Result.Success -> data
        is Result.Error -> defaultValue
    }

/**
 * This method is used to return Result.Success value or null to Result.Error
 * @return A value of T
 */
fun <T> Result<T>.getOrNull(): T? =
    when (this) {
        is Result.Success -> data
        is Result.Error -> null
    }

/**
 * This method is used to return the result exception value
 * @return A value of Exception
 */
fun <T> Result<T>.exceptionOrNull(): Exception? =
    when (this) {
        is Result.Success -> null
        is Result.Error -> exception
    }

/**
 * Try to execute a function and if it fails, return a Result.Error
 * In case of success, the execution will be in a Result.Success
 *
 * @return Result<T>
 *     Result.Success<T>  ==>  If the function executes correctly
 *     Result.Error       ==>  If the function thrown an exception
 */
inline fun <T> tryToResult(
    exception: Exception = UnavailableException(),
    block: () -> T
): Result<T> =
    try {
        // A null return from block becomes Result.Error with the given exception, so a block
        // returning null is treated as failure, not success.
        block().toResult(exception)
    } catch (e: Exception) {
        // Any Exception thrown by block is kept as is; the default exception is only used for a
        // null return.
        Result.Error(e)
    } catch (e: Throwable) {
        // Non-Exception throwables such as Errors are caught too and replaced by
        // UnexpectedException, so the original throwable is not carried in the Result.
        Result.Error(UnexpectedException())
    }

/**
 * Transform any object into Result
 *
 * @return Result<T>
 *     Result.Success<T>  ==>  If the object is not null
 *     Result.Error       ==>  With [exception] if the object is null
 */
fun <T : Any> T?.toResult(exception: Exception): Result<T> =
    if (this == null) {
        // The caller chooses which exception marks absence, so helpers below can map null to
        // different error kinds.
        Result.Error(exception)
    } else {
        // Non-null values are wrapped unchanged; the T : Any bound makes the success type
        // non-nullable.
        Result.Success(this)
    }

/**
 * Transform any object into Result.Success or default Result.Error
 * @return Result<T>
 *     Result.Success<T>  ==>  If the object is not null
 *     Result.Error       ==>  With an UnavailableException if the object is null
 */
fun <T : Any> T?.toSuccessOrUnavailableResult(): Result<T> =
    this.toResult(UnavailableException())

/**
 * Transform any object into Result.Success or default Result.Error
 * @return Result<T>
 *     Result.Success<T>  ==>  If the object is not null
 *     Result.Error       ==>  With a NotFoundException if the object is null
 */
fun <T : Any> T?.toSuccessOrNotFoundResult(): Result<T> =
    this.toResult(NotFoundException())

/**
 * Transform any object into Result.Success or default Result.Error
 * @return Result<T>
 *     Result.Success<T>  ==>  If the object is not null
 *     Result.Error       ==>  With an UnexpectedException if the object is null
 */
fun <T : Any> T?.toSuccessOrUnexpectedResult(): Result<T> =
    this.toResult(UnexpectedException())
