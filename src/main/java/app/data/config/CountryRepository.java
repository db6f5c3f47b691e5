/*
 * Declares how the country is fetched through a continuation-passing call.
 */
package app.data.config;

import app.config.usecase.ExecuteContinuation;

public interface CountryRepository {
    Object getCountry(ExecuteContinuation executeContinuation);
}
