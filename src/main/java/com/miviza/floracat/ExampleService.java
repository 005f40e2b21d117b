package com.miviza.floracat;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The biodiversity data bank's servlet that answers a taxon's data sheet as an HTML page.
 */
public interface ExampleService {

    @GET("fitxaTaxon")
    Call<String> getTaxon(@Query("filtre") String filtre,
                          @Query("territori") String territori,
                          @Query("sinonims") String sinonims,
                          @Query("fitxa") String fitxa,
                          @Query("citacions") String citacions,
                          @Query("utm") String utm,
                          @Query("anyInici") String anyInici,
                          @Query("anyFi") String anyFi,
                          @Query("consulta") String consulta);
}
