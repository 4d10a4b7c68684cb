package unnamed;

import io.reactivex.Single;

public interface QRCodeApi {

    /**
     * Request for the student's QR code, returned as a Single of ApiResponse.
     */
    Single<ApiResponse> generateStudentQRCode();
}
